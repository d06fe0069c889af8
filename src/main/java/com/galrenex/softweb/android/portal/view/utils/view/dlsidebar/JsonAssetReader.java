package com.galrenex.softweb.android.portal.view.utils.view.dlsidebar;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonAssetReader {

    /**
     * Converts the JSON format text in the Assets folder to the JSONArray object.
     *
     * @param name    file name
     * @param context Context
     * @return JSONArray, or null if the text is not a valid JSON array
     */
    public static JSONArray loadJsonArray(String name, Context context) {
        JSONArray array = null;
        try {
            // An asset that cannot be read yields empty or partial text, which fails to parse
            // here. In that case, as for any non-array JSON, the method returns null.
            array = new JSONArray(readAssetText(name, context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Converts the text in the Assets folder to a String.
     *
     * @param fileName file name
     * @param context  Context
     */
    private static String readAssetText(String fileName, Context context) {
        StringBuilder builder = new StringBuilder();
        String line = "";
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
                // readLine strips line breaks and the lines are joined without a separator, which JSON
                // tolerates between tokens.
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();

    }

}
