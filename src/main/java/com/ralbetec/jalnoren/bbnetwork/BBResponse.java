package com.ralbetec.jalnoren.bbnetwork;

/**
 * Response of the platform servers after GlobalInterceptor's rewrite: status "1" is success, info
 * carries the server's message.
 *
 * @see BBListResponse
 */
public class BBResponse<T> {
    public static final String STATUS_SUCCESS = "1";

    private String status;
    private String info;
    private T data;

    public boolean isSuccess() {
        return STATUS_SUCCESS.equals(status);
    }

    /**
     * Whether the response carries data.
     */
    public boolean isNotEmpty() {
        return data != null;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getResultMessage() {
        return info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BBResponse{status='" + status + "', info='" + info + "', data=" + data + '}';
    }
}
