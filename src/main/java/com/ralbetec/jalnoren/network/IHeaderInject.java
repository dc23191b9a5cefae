package com.ralbetec.jalnoren.network;

import java.util.Map;

/**
 * Adds a module's own fields (account, app ids...) to the header map of a request.
 */
public interface IHeaderInject {
    void headerInject(Map<String, String> headerMap);
}
