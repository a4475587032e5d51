/*
 * Stand-in for the IR-code server behind /zy/v1/app/remote/* (brands, models, keys, keys/event),
 * the remote part's handler of the stand-in app server. Brands and models come from
 * data/remote-ir-codes.json; the pulse pattern of a key is
 * computed from the model's protocol (NEC, SIRC, or the AIR state frame) and address. Answers are
 * JSON, deflated and Base64-encoded, as BrandRepository.inflate reads them.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;

public final class RemoteCodesHandler implements AppServer.Handler {
    public static final String PREFIX = "/zy/v1/app/remote";
    private static JSONObject data;

    public static void register() {
        RemoteCodesHandler handler = new RemoteCodesHandler();
        for (String path : new String[]{"/brands", "/models", "/keys", "/keys/event"}) {
            AppServer.route(PREFIX + path, handler);
        }
    }

    @Override
    public String answer(AppServer.Request request) {
        String answer = answer(request.path, request.params);
        if (answer == null) throw new IllegalArgumentException("no such brand, model or key");
        return answer;
    }

    private static synchronized JSONObject data() {
        if (data == null) {
            try {
                data = JSON.parseObject(AppServer.data("remote-ir-codes.json"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }

    /** The answer to one request, or null for an unknown path, model or key. */
    public static String answer(String path, Map<String, String> params) {
        Object result = null;
        if (path.equals(PREFIX + "/brands")) {
            JSONArray brands = data().getJSONArray(params.get("did"));
            if (brands != null) {
                List<JSONObject> out = new ArrayList<>();
                for (int i = 0; i < brands.size(); i++) out.add(pick(brands.getJSONObject(i)));
                result = out;
            }
        } else if (path.equals(PREFIX + "/models")) {
            JSONObject brand = find(data().getJSONArray(params.get("did")), params.get("bid"));
            if (brand != null) {
                List<JSONObject> out = new ArrayList<>();
                JSONArray models = brand.getJSONArray("models");
                for (int i = 0; i < models.size(); i++) out.add(pick(models.getJSONObject(i)));
                result = out;
            }
        } else if (path.equals(PREFIX + "/keys")) {
            JSONObject model = model(params.get("mid"));
            if (model != null) {
                JSONObject keys = new JSONObject();
                keys.put("kfid", model.getString("id"));
                keys.put("brand", model.getString("brand"));
                keys.put("Rtype", model.getString("rtype") == null ? "0" : model.getString("rtype"));
                keys.put("keyvalue", model.getString("protocol"));
                List<String> list = new ArrayList<>();
                for (int k = 1; k <= 31; k++) list.add(String.valueOf(k));
                keys.put("keylist", list);
                result = keys;
            }
        } else if (path.equals(PREFIX + "/keys/event")) {
            JSONObject model = model(params.get("kfid"));
            String ir = model == null ? null : pattern(model.getString("protocol"), model.getIntValue("address"), params.get("kid"), params.get("par"));
            if (ir != null) {
                JSONObject event = new JSONObject();
                event.put("ir", ir);
                result = event;
            }
        }
        return result == null ? null : encode(JSON.toJSONString(result));
    }

    /**
     * "carrier,on,off,..." for a key id (1..31) or, for the AIR protocol, the state
     * "power-mode-temperature-speed-direction-(0|X)"; null when the key does not apply.
     */
    public static String pattern(String protocol, int address, String kid, String par) {
        try {
            if ("AIR".equals(protocol)) {
                String[] s = (par != null ? par : "0-3-8-2-2-0").split("-");
                int[] bytes = {address, Integer.parseInt(s[0]) << 4 | Integer.parseInt(s[1]), Integer.parseInt(s[2]),
                        Integer.parseInt(s[3]) << 4 | Integer.parseInt(s[4]), "X".equals(s[5]) ? 1 : 0, 0};
                for (int i = 0; i < 5; i++) bytes[5] += bytes[i];
                return pulseDistance(bytes);
            }
            int key = Integer.parseInt(kid);
            if (key < 1 || key > 31) return null;
            if ("SIRC".equals(protocol)) {
                StringBuilder sb = new StringBuilder("40000,2400,600");
                int word = key | (address & 0x1F) << 7;
                for (int i = 0; i < 12; i++) sb.append((word >> i & 1) == 1 ? ",1200,600" : ",600,600");
                return sb.toString();
            }
            return pulseDistance(new int[]{address, ~address & 0xFF, key, ~key & 0xFF});
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** NEC timing: 9000/4500 header, each byte LSB first (1: 560/1690, 0: 560/560), a 560 stop. */
    private static String pulseDistance(int[] bytes) {
        StringBuilder sb = new StringBuilder("38000,9000,4500");
        for (int b : bytes) {
            for (int i = 0; i < 8; i++) sb.append((b >> i & 1) == 1 ? ",560,1690" : ",560,560");
        }
        return sb.append(",560").toString();
    }

    public static String encode(String json) {
        Deflater deflater = new Deflater();
        deflater.setInput(json.getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) out.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static JSONObject pick(JSONObject o) {
        JSONObject p = new JSONObject();
        p.put("id", o.getString("id"));
        p.put("bn", o.getString("bn"));
        return p;
    }

    private static JSONObject find(JSONArray list, String id) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.getJSONObject(i).getString("id").equals(id)) return list.getJSONObject(i);
        }
        return null;
    }

    private static JSONObject model(String id) {
        for (String type : data().keySet()) {
            JSONArray brands = data().getJSONArray(type);
            for (int i = 0; i < brands.size(); i++) {
                JSONObject model = find(brands.getJSONObject(i).getJSONArray("models"), id);
                if (model != null) {
                    model.put("brand", brands.getJSONObject(i).getString("bn"));
                    return model;
                }
            }
        }
        return null;
    }
}
