/*
 * Holds the process-wide OpenAPI settings in a single instance. initEnv builds it once from an
 * env-specific properties asset plus the caller's partner id and key, and getInstance reads it.
 * The "url" and "imgUrl" properties go to their own fields, and every other non-empty property
 * lands in the extras map. getInstance throws until initEnv has succeeded.
 */
package com.dorrafen.superpayment;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class OpenApiConfig {

    private String url;
    private String imgUrl;
    private String partnerId;
    private String partnerKey;

    private static OpenApiConfig instance;

    private Map<String, String> extras;


    public static OpenApiConfig getInstance() {
        if (instance == null) {
            throw new IllegalStateException("you must init first");
        }

        return instance;
    }

    public static void initEnv(Context context, String env, String partnerId, String partnerKey) {
        if (context == null || env == null || partnerId == null || partnerKey == null) {
            throw new IllegalArgumentException();
        }
        // Only the first successful call builds the instance; later calls return without reading
        // the asset, even with a different env or different partner values.
        if (instance == null) {

            Properties properties = new Properties();

            try {
                // The asset name comes from env in lower case, so env "SNET" loads
                // openapi_env_snet.properties; a missing asset surfaces as IllegalStateException
                // and leaves instance null.
                properties.load(context.getAssets().open("openapi_env_" + env.toLowerCase() + ".properties"));
            } catch (IOException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }

            OpenApiConfig openApiConfig = new OpenApiConfig();
            openApiConfig.setUrl(properties.getProperty("url"));
            openApiConfig.setImgUrl(properties.getProperty("imgUrl"));
            openApiConfig.setPartnerId(partnerId);
            openApiConfig.setPartnerKey(partnerKey);

            Map<String, String> extras = new HashMap<String, String>();
            for (Enumeration<?> enumeration = properties.propertyNames(); enumeration.hasMoreElements(); ) {
                String propertyName = (String) enumeration.nextElement();

                // Skips the two keys already copied into fields, and blank keys, so extras carries
                // only the remaining settings.
                if (propertyName == null || propertyName.length() == 0 || "url".equals(propertyName) || "imgUrl".equals(propertyName)) {
                    continue;
                }

                String value = properties.getProperty(propertyName);
                if (value == null || value.length() == 0) {
                    continue;
                }
                extras.put(propertyName, value);
            }
            openApiConfig.extras.putAll(extras);

            // Assigned only after the object is fully populated.
            instance = openApiConfig;
        }
    }

    public OpenApiConfig() {
        extras = new HashMap<String, String>();
    }


    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerId() {
        return partnerId;
    }


    public void setPartnerKey(String partnerKey) {
        this.partnerKey = partnerKey;
    }

    public String getPartnerKey() {
        return partnerKey;
    }

    /**
     * Returns the live map, so a change made by one caller is seen by every later reader.
     */
    public Map<String, String> getExtras() {
        return extras;
    }
}
