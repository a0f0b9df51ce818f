/*
 * Serializes objects to JSON and parses JSON text or trees back into objects of a type the caller
 * names, through one Gson held by a lazily created singleton. fromJsonList parses a JSON array and
 * converts each element on its own into the given class. getObject walks a chain of keys down
 * nested JSON objects and converts only the value under the last key. Every method goes through
 * getGson, so they all share the same Gson once it exists.
 */
package com.torvodor.yoop.zdb.pay.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class XGsonUtil {
	private Gson gson;
	private static XGsonUtil instance;

	private XGsonUtil() {
	}

	public static synchronized XGsonUtil getInstance() {
		if (instance == null) {
			synchronized (XGsonUtil.class) {
				if (instance == null) {
					instance = new XGsonUtil();
				}
			}
		}
		return instance;
	}

	public String toJson(Object src) {
		return getGson().toJson(src);
	}

	public <T> T fromJson(String json, Type typeOfT) {
		return getGson().fromJson(json, typeOfT);
	}
	
	/**
	 * Each element is converted with the plain Class, so element types come out exact. The
	 * ArrayList is returned through an unchecked cast, so a T that an ArrayList cannot be assigned
	 * to fails only at the caller's assignment.
	 */
	public <T> T fromJsonList(String json,Class<?> _class){
		List<Object> items=new ArrayList<Object>();
		JsonArray jarray=new JsonParser().parse(json).getAsJsonArray();
		for(JsonElement element:jarray){
			items.add(getGson().fromJson(element, _class));
		}
		return (T)items;
	}

	/**
	 * from json str to entity
	 * 
	 * @param _class
	 *            entity class, such as: User.class
	 */
	public <T> T fromJson(String json, Class<?> _class) {
		return (T) getGson().fromJson(json, _class);
	}

	public <T> T fromJson(JsonElement jsonEL, Class<?> _class) {
		return (T) getGson().fromJson(jsonEL, _class);
	}

	private Gson getGson() {
		// Gson is built on the first call and reused after that, so no method needs to create one
		// itself.
		gson = (gson == null ? new Gson() : gson);
		return gson;
	}
	
	 public <T> T getObject(Class<?> _class,String jsonStr,String... keys) {
	        JsonObject rootJsonObj = new JsonParser().parse(jsonStr).getAsJsonObject();
	        return  cycleGetData(rootJsonObj, _class, keys);
	    }
	    /**
	     * Recurses one key at a time: for keys "data","user" it looks up "data", recurses with
	     * just "user" on that object, then converts data.user to _class. Null or empty keys give
	     * null, and so does a missing intermediate key. A missing last key passes a null element
	     * to Gson, which returns null.
	     */
	    private <T> T cycleGetData(JsonObject jsonObject,Class<?> _class,String... keys) {
	        Object result = null;
	        if(keys == null || keys.length == 0){
	            return null;
	        }else if(keys.length == 1){
	            result = XGsonUtil.getInstance().fromJson(jsonObject.get(keys[0]), _class);
	        }else {
	            // Copies every key after the first into a shorter array, so each recursion step
	            // drops the key it has just used.
	            String[] newKeys = new String[keys.length-1];
	            for (int i = 1; i < keys.length; i++) {
	                newKeys[i - 1] = keys[i];
	            }
	            JsonElement jsonEl = jsonObject.get(keys[0]);
	            if(jsonEl != null){
	                result = cycleGetData(jsonObject.get(keys[0]).getAsJsonObject(), _class, newKeys);
	            }
	        }
	        return (T)result;
	    }

}
