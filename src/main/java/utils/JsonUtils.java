package utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * @return null when the text is not valid JSON for the class
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Syntax errors and type mismatches both arrive as JsonParseException subclasses.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
