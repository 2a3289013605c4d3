// Part of the stand-in for the app's server: image uploads, stored and served back under /files/.
package com.selberen.safehome.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.UUID;

class UploadRoutes implements Routes {
    @Override
    public void register(final StubServer s) {
        // {"List": [{"Image": base64}, ...]} -> one stored file per image, in the order sent
        s.route("Upload/UploadImagesBase64", r -> {
            JsonArray files = new JsonArray();
            for (JsonElement item : r.body.getAsJsonArray("List")) {
                String name = UUID.randomUUID() + ".jpg";
                s.putFile(name, Base64.getMimeDecoder().decode(item.getAsJsonObject().get("Image").getAsString()));
                JsonObject file = new JsonObject();
                file.addProperty("FileName", name);
                file.addProperty("FileType", "jpg");
                file.addProperty("FileUrl", "/files/" + name);
                files.add(file);
            }
            return StubServer.ok(files);
        });
    }
}
