package localserver;

import java.nio.file.NoSuchFileException;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the content server's video services the online-video plugin calls (videool
 * PackageApi, MediaApi and FunctionApi, on the package-data, media-data and function-data domains,
 * and VideoDetailApi on the platform domain): the videos of a package's
 * tag (GET Materials/GetMaterialsData, query PackageCode, TagCode, PageIndex, PageSize; answered
 * with that page of the tag's materials) and a video's play address (GET MediaInfo/GetPlayUrl,
 * query MediaID, Retry, level; answered with the address of the media file on this server, with
 * canRetry 0), the videos of an album (GET AlbumInfo/GetAlbumMediaInfoPage, query AlbumID,
 * PageIndex, PageSize; answered with that page of the album's media; the music album plays its
 * audio from the same page), a product's video list (GET Function/GetFunctionData, query
 * targetProductID, functionID, pageIndex, PageSize; answered with that page of the function's
 * data), an OTT album's videos (POST v4/get_ott_videolist, JSON body id, lang) and an OTT video's
 * address (POST v4/get_app_video_detail, video_id; the app's network sends a form as JSON, both
 * bodies in the call's cipher), and the media files themselves (GET
 * MediaStatic/name, from data/media; the files held there are text placeholders, not playable
 * video or sound; the videos' cover picture, MediaStatic/cover.png, is a solid placeholder held
 * base64 under "files"). Data file: data/video.json (packages -> tags -> materials, albums -> media,
 * products -> functions -> data, ottAlbums -> videos, media -> file, files; {server} stands for
 * this server's address). Answers are in the call's
 * cipher, in the platform answer form (resultCode "0"), the OTT ones in the v4 form (status "1").
 */
public class VideoService implements StandInServer.Service {

    static final String MATERIALS = "/Materials/GetMaterialsData";
    static final String PLAY_URL = "/MediaInfo/GetPlayUrl";
    static final String STATIC = "/MediaStatic/";
    static final String ALBUM = "/AlbumInfo/GetAlbumMediaInfoPage";
    static final String FUNCTION = "/Function/GetFunctionData";
    static final String OTT_LIST = "/v4/get_ott_videolist";
    static final String OTT_DETAIL = "/v4/get_app_video_detail";

    @Override
    public String[] paths() {
        return new String[]{MATERIALS, PLAY_URL, STATIC, ALBUM, FUNCTION, OTT_LIST, OTT_DETAIL};
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        JSONObject held = new JSONObject(server.data("video.json").replace("{server}", server.url()));
        if (call.path.startsWith(STATIC)) {
            String name = call.path.substring(STATIC.length());
            String picture = held.getJSONObject("files").optString(name, "");
            if (!picture.isEmpty()) {
                return new StandInServer.Answer(200, "image/png", Base64.getDecoder().decode(picture));
            }
            try {
                return new StandInServer.Answer(200, name.endsWith(".mp3") ? "audio/mpeg" : "video/mp4", server.data("media/" + name));
            } catch (NoSuchFileException e) {
                return new StandInServer.Answer(404, "text/plain", "no media " + call.path);
            }
        }
        if (call.path.endsWith(OTT_LIST) || call.path.endsWith(OTT_DETAIL)) {
            return new StandInServer.Answer(200, "application/json; charset=utf-8", server.encode(call, ott(call, server, held).toString()));
        }
        JSONObject answer = new JSONObject().put("resultCode", "0").put("resultMessage", "ok");
        if (call.path.endsWith(MATERIALS)) {
            JSONObject tags = held.getJSONObject("packages").optJSONObject(String.valueOf(call.query.get("PackageCode")));
            JSONArray materials = tags == null ? null : tags.optJSONArray(String.valueOf(call.query.get("TagCode")));
            if (materials == null) {
                answer.put("resultCode", "NoData").put("resultMessage", "no such package tag");
            } else {
                int index = Integer.parseInt(call.query.getOrDefault("PageIndex", "0"));
                int size = Integer.parseInt(call.query.getOrDefault("PageSize", "20"));
                JSONArray page = new JSONArray();
                for (int i = index * size; i < materials.length() && i < (index + 1) * size; i++) {
                    page.put(materials.get(i));
                }
                answer.put("data", new JSONObject().put("materialsData", page));
            }
        } else if (call.path.endsWith(ALBUM)) {
            JSONArray media = held.getJSONObject("albums").optJSONArray(String.valueOf(call.query.get("AlbumID")));
            if (media == null) {
                answer.put("resultCode", "NoData").put("resultMessage", "no such album");
            } else {
                int index = Integer.parseInt(call.query.getOrDefault("PageIndex", "0"));
                int size = Integer.parseInt(call.query.getOrDefault("PageSize", "20"));
                JSONArray page = new JSONArray();
                for (int i = index * size; i < media.length() && i < (index + 1) * size; i++) {
                    page.put(media.get(i));
                }
                answer.put("data", new JSONObject().put("albumMediaData", page));
            }
        } else if (call.path.endsWith(FUNCTION)) {
            JSONObject functions = held.getJSONObject("products").optJSONObject(String.valueOf(call.query.get("targetProductID")));
            JSONArray data = functions == null ? null : functions.optJSONArray(String.valueOf(call.query.get("functionID")));
            if (data == null) {
                answer.put("resultCode", "NoData").put("resultMessage", "no such product function");
            } else {
                int index = Integer.parseInt(call.query.getOrDefault("pageIndex", "0"));
                int size = Integer.parseInt(call.query.getOrDefault("PageSize", "20"));
                JSONArray page = new JSONArray();
                for (int i = index * size; i < data.length() && i < (index + 1) * size; i++) {
                    page.put(data.get(i));
                }
                answer.put("data", new JSONObject().put("functionID", call.query.get("functionID"))
                        .put("recordCount", data.length()).put("data", page));
            }
        } else if (call.path.endsWith(PLAY_URL)) {
            JSONObject media = held.getJSONObject("media").optJSONObject(String.valueOf(call.query.get("MediaID")));
            if (media == null) {
                answer.put("resultCode", "NoData").put("resultMessage", "no such media");
            } else {
                answer.put("data", new JSONObject()
                        .put("url", server.url() + STATIC + media.getString("file"))
                        .put("level", Integer.parseInt(call.query.getOrDefault("level", "0")))
                        .put("canRetry", 0));
            }
        } else {
            return new StandInServer.Answer(404, "text/plain", "no video call " + call.path);
        }
        return new StandInServer.Answer(200, "application/json; charset=utf-8", server.encode(call, answer.toString()));
    }

    /**
     * The v4 answers (status "1" with data, "0" with info when there is none): an OTT album's
     * videos, or an OTT video's address on this server.
     */
    private static JSONObject ott(StandInServer.Call call, StandInServer server, JSONObject held) throws Exception {
        JSONObject answer = new JSONObject().put("status", "1").put("info", "ok");
        JSONObject asked = new JSONObject(server.decode(call, call.body));
        if (call.path.endsWith(OTT_LIST)) {
            JSONArray videos = held.getJSONObject("ottAlbums").optJSONArray(asked.optString("id"));
            if (videos == null) {
                return answer.put("status", "0").put("info", "no such album");
            }
            return answer.put("data", videos);
        }
        JSONObject media = held.getJSONObject("media").optJSONObject(asked.optString("video_id"));
        if (media == null) {
            return answer.put("status", "0").put("info", "no such video");
        }
        return answer.put("data", new JSONObject().put("url", server.url() + STATIC + media.getString("file")));
    }
}
