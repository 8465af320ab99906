// Stand-in for Minecraft (host): the client's en_us language table, read from each mod's lang file.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> TABLE = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static void load(String namespace) throws IOException {
        InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            TABLE.putAll(new Gson().fromJson(reader, Map.class));
        }
    }

    /** An unknown key shows as itself, as in the game. */
    public static String getOrDefault(String key) {
        return TABLE.getOrDefault(key, key);
    }
}
