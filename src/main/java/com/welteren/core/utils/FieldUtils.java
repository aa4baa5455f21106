/*
 * Moves data between plain objects, maps and JSON, using Gson for whole-object conversion and
 * reflection over a class's declared fields for field-by-field copies. The reflective methods skip
 * any field named serialVersionUID and open each field with setAccessible only long enough to read
 * it, then restore the old flag. Every method catches its own exceptions, logs them and returns
 * what it built so far or a default, so callers must check for null, empty or placeholder results.
 */
package com.welteren.core.utils;

import core.common.lang.text.utils.TextUtils2;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @ClassName: FieldUtils
 * @Description: BeanUtils
 *
 */
public class FieldUtils {

	/**
	 * LoggerTag
	 */
	private static final String TAG = "FieldUtils";

	/**
	 * convertJson
	 * @param obj
	 * @return json text, or null when conversion fails
	 */
	public static String convertObject(Object obj) {
		Gson gson = null;
		String json = null;
		try {
			gson = new Gson();
			json = gson.toJson(obj);
		} catch (Exception e) {
			Log.e(TAG, e.toString(), e);
		}
		return json;
	}

	/**
	 * ObjectBean,JsonObject
	 * 
	 * @param object
	 */
	public static JSONObject convertJsonByBean(Object object) {
		JSONObject json = new JSONObject();
		if (TextUtils2.isEmpty(object))
			return json;
		try {
			// getDeclaredFields returns only the fields declared by this class and none it
			// inherits, so superclass fields never reach the JSON.
			Field[] fields = object.getClass().getDeclaredFields(); // get Object field
			for (int b = 0, i = fields.length; b < i; b++) {
				Field field = fields[b];
				if ("serialVersionUID".equalsIgnoreCase(field.getName()))
					continue;
				boolean isPermission = field.isAccessible();
				field.setAccessible(true);
				Object result = field.get(object);
				field.setAccessible(isPermission);
				// Values that TextUtils2.isEmpty accepts are stored as an empty string rather than
				// skipped.
				if(TextUtils2.isEmpty(result)){
					json.accumulate(field.getName(), "");
					continue;
				}
				// Values of any other type, such as a Long or a nested object, pass the empty
				// check but fail isGenericType and are left out.
				if (isGenericType(result)) {
					json.accumulate(field.getName(), result);
				}
			}
		}catch (Exception e) {
			// One exception stops the whole loop, so the returned JSON holds only the fields
			// handled before it.
			Log.e(TAG, "object field convert searchBean[] failure");
		}
		return json;
	}
	
	/**
	 * ObjectFieldMap
	 * 
	 * @param obj
	 * @return key/valueMap
	 */
	public static Map<String, Object> convertMapFieldsByBean(Object obj) {
		Map<String, Object> map = new HashMap<String, Object>();
		if (TextUtils2.isEmpty(obj))
			return map;
		 Field[] field = obj.getClass().getDeclaredFields();
		for (int i = 0,count = field.length; i < count; i++) {
			Field fild = field[i];
			String name = fild.getName();
			if ("serialVersionUID".equalsIgnoreCase(name))
				continue;
			// The try sits inside the loop, so a field that cannot be read is logged and skipped
			// while the others are still copied; null field values are stored as null.
			try {
				boolean isPermission = fild.isAccessible();
				fild.setAccessible(true);
				Object result = fild.get(obj);
				fild.setAccessible(isPermission);
				map.put(name, result);
			} catch (Exception e) {
				Log.e(TAG, "object field convert Map(key/value) failure");
			}
		}
		return map;
	}
	
	/**
	 * convertObjectByJson
	 * @param clazz
	 * @param json
	 */
	public static Object convertObjectByJson(Class clazz, String json) {
		Object obj = null;
		try {
			Field[] fields = clazz.getDeclaredFields();
			for (int i = 0,count = fields.length; i < count; i++) {
				Field field = fields[i];
				boolean flag = field.isAccessible();
				field.setAccessible(true);

				Type gType = field.getGenericType();// get field type
				System.out.println(gType.toString());
				field.setAccessible(flag);
			}
			// After each field's generic type is printed, an instance is created through the
			// no-argument constructor of the class found by its canonical name; any failure leaves
			// obj null.
			obj = (clazz.forName(clazz.getCanonicalName()).newInstance());// 实例化类
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;	
	}

	/**
	 * JsonBean
	 * 
	 * @param clazz
	 * @param json
	 */
	public static Object convertBeanByJson(Class clazz, String json) {
		Object obj = null;
		try {
			if (TextUtils2.isEmpty(clazz) || TextUtils2.isEmpty(json))
				return obj;
			Gson gson = new Gson();
			obj = gson.fromJson(json.toString(), clazz);
		} catch (Exception e) {
			Log.e(TAG, "methd:convertMapBean  json convert Bean object failure");
		}
		return obj;
	}
	
	public static List<?> convertBeanByJsonArr(Class clazz,String json){
		List<Object> list = new ArrayList<Object>();
		try {
			if(TextUtils2.isEmpty(json)) return list;
			// Each array element must be a JSON object that Gson can read as clazz. The first
			// failure ends the loop and leaves the elements already converted in the list.
			JSONArray array = new JSONArray(json);
			JSONObject object = null;
			for(int i = 0;i < array.length();i ++){
				object = array.getJSONObject(i);
				Gson gson = new Gson();
				list.add(gson.fromJson(object.toString(), clazz));
			}
		} catch (Exception e) {
			Log.e(TAG, "methd:convertMapBean  json convert Bean object failure");
		}
		return list;
	}

	/**
	 * KeyMapBean
	 * 
	 * @param clazz
	 * @param map
	 *            key/value
	 * @return json Bean Object
	 */
	public static Object convertBeanByMap(Class clazz, Map<String, Object> map) {
		// Callers receive this plain Object when the map is empty or conversion fails, so the
		// result must be type-checked before it is cast.
		Object object = new Object();
		try {
			if (TextUtils2.isEmpty(map))
				return object;
			// The map becomes a JSONObject whose text Gson reads into clazz, so map keys must
			// match field names.
			JSONObject json = new JSONObject(map);
			Gson gson = new Gson();
			object = gson.fromJson(json.toString(), clazz);
		} catch (Exception e) {
			Log.e(TAG, "methd:convertMapBean  map convert Bean object failure");
		}
		return object;
	}

	/**
	 * GetField
	 * 
	 * @param object
	 *            Instance
	 * @return Object Key Value
	 */
	public static List<String> convertBeanKey(Object object) {
		List<String> list = new ArrayList<String>();
		try {
			if (TextUtils2.isEmpty(object))
				return list;
			Field[] field = object.getClass().getDeclaredFields();
			for (int i = 0,count = field.length; i < count; i++) {
				String name = field[i].getName();
				if ("serialVersionUID".equalsIgnoreCase(name))
					continue;
				list.add(name);
			}
		} catch (Exception e) {
			Log.e(TAG, "object field convert Map(key/value) failure");
		}
		return list;
	}

	/**
	 * Returns true only for Integer, String, Double, Float, Byte, Boolean and Date values; every
	 * other type, including null, returns false.
	 */
	private static Boolean isGenericType(Object object) {
		if (object instanceof Integer) {
			return true;

		} else if (object instanceof String) {
			return true;

		} else if (object instanceof Double) {
			return true;

		} else if (object instanceof Float) {
			return true;

		} else if (object instanceof Byte) {
			return true;

		} else if (object instanceof Boolean) {
			return true;

		} else if (object instanceof Date) {
			return true;

		} else {
			return false;
		}
	}

}
