package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the media-data service's album page (GET AlbumInfo/GetAlbumMediaInfoPage on the
 * media-data domain, query AlbumID, PageIndex, PageSize: the MusicAlbum plugin's play page asks
 * for an album's audio) and for the audio files it names (GET /MusicFile/&lt;mediaId&gt;.mp3, which
 * the plugin streams and downloads). Data file: data/music_album.json (albums by id, each its
 * audio in order). An unknown album is answered with resultCode "1"; the file bytes are a
 * placeholder named after the audio, not sound.
 */
public class MusicAlbumService implements StandInServer.Service {

    static final String ALBUM_PAGE = "/AlbumInfo/GetAlbumMediaInfoPage";
    static final String FILE = "/MusicFile/";

    @Override
    public String[] paths() {
        return new String[]{ALBUM_PAGE, FILE};
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        if (call.path.startsWith(FILE)) {
            return new StandInServer.Answer(200, "audio/mpeg", "ID3 " + call.path.substring(FILE.length()));
        }
        JSONObject album = new JSONObject(server.data("music_album.json")).getJSONObject("albums")
                .optJSONObject(String.valueOf(call.query.get("AlbumID")));
        JSONObject answer = new JSONObject();
        if (album == null) {
            answer.put("resultCode", "1").put("resultMessage", "no album " + call.query.get("AlbumID"));
        } else {
            int pageIndex = Integer.parseInt(call.query.getOrDefault("PageIndex", "1"));
            int pageSize = Integer.parseInt(call.query.getOrDefault("PageSize", "20"));
            JSONArray all = album.getJSONArray("items");
            JSONArray items = new JSONArray();
            for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < all.length() && i < pageIndex * pageSize; i++) {
                JSONObject item = all.getJSONObject(i);
                items.put(new JSONObject().put("mediaId", item.getString("mediaId")).put("name", item.getString("name"))
                        .put("url", server.url() + FILE + item.getString("mediaId") + ".mp3"));
            }
            answer.put("resultCode", "0").put("resultMessage", "ok").put("data", new JSONObject().put("items", items));
        }
        return new StandInServer.Answer(200, "application/json; charset=utf-8", server.encode(call, answer.toString()));
    }
}
