package localserver;

import org.json.JSONObject;

import javax.crypto.Cipher;

/**
 * Stands in for the ad config service (NetApi.getPlaces: POST .../AdPlacement/GetPlaces, a form of
 * the device's level and the user's age, with the ad header). It answers the placements of
 * data/adconfig.json (placement id: its ad units), as the ad platform reads them: resultCode "0"
 * and the data, the whole answer in the signature module's AES (AdGsonResponseBodyConverter).
 */
public class AdConfigService implements StandInServer.Service {

    @Override
    public String[] paths() {
        return new String[]{"/AdPlacement/"};
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        String json = new JSONObject()
                .put("resultCode", "0")
                .put("resultMessage", "ok")
                .put("data", new JSONObject(server.data("adconfig.json")))
                .toString();
        return new StandInServer.Answer(200, "application/json; charset=utf-8",
                StandInServer.aes(Cipher.ENCRYPT_MODE, json, server.aesKey()));
    }
}
