package localserver;

import java.nio.file.NoSuchFileException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the content server's video services the online-video plugin calls (videool
 * PackageApi and MediaApi, on the package-data and media-data domains): the videos of a package's
 * tag (GET Materials/GetMaterialsData, query PackageCode, TagCode, PageIndex, PageSize; answered
 * with that page of the tag's materials) and a video's play address (GET MediaInfo/GetPlayUrl,
 * query MediaID, Retry, level; answered with the address of the media file on this server, with
 * canRetry 0), the videos of an album (GET AlbumInfo/GetAlbumMediaInfoPage, query AlbumID,
 * PageIndex, PageSize; answered with that page of the album's media), and the media files
 * themselves (GET MediaStatic/name, from data/media; the files held there are text placeholders,
 * not playable video). Data file: data/video.json (packages -> tags -> materials, albums ->
 * media, media -> file). Answers are in the platform answer form
 * (resultCode "0") and the call's cipher.
 */
public class VideoService implements StandInServer.Service {

    static final String MATERIALS = "/Materials/GetMaterialsData";
    static final String PLAY_URL = "/MediaInfo/GetPlayUrl";
    static final String STATIC = "/MediaStatic/";
    static final String ALBUM = "/AlbumInfo/GetAlbumMediaInfoPage";

    @Override
    public String[] paths() {
        return new String[]{MATERIALS, PLAY_URL, STATIC, ALBUM};
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        if (call.path.startsWith(STATIC)) {
            try {
                return new StandInServer.Answer(200, "video/mp4", server.data("media/" + call.path.substring(STATIC.length())));
            } catch (NoSuchFileException e) {
                return new StandInServer.Answer(404, "text/plain", "no media " + call.path);
            }
        }
        JSONObject held = new JSONObject(server.data("video.json"));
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
}
