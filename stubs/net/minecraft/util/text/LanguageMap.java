// Stand-in for Minecraft's net.minecraft.util.text.LanguageMap: the English texts by translation key.
package net.minecraft.util.text;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LanguageMap {
    private static final Map<String, String> TEXTS = new HashMap<>();

    /** Adds the entries of a lang/en_us.json file. */
    public static void load(InputStream json) {
        Map<String, String> entries = new Gson().fromJson(new InputStreamReader(json, StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() { }.getType());
        TEXTS.putAll(entries);
    }

    public static String translate(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
