/*
 * Converts between separator-delimited strings and lists. Two methods split a string into an
 * Integer or String list, and three join a list back into one string, one of them wrapping each
 * element in SQL single quotes. Each method returns an empty list or empty string for null or
 * empty input, and rethrows any failure as a RuntimeException.
 */
package com.welteren.core.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataConvertUtils {
	/**
	 * 将指定分隔符的用字符串表示的整数数组，转化为整数类型并存放到List集合中
	 * 
	 * @param separator
	 * @param strs
	 */
	public static List<Integer> getIntByStr(SignEnum separator, String strs) {

		// A null or empty strs yields this empty list. The separator's value is passed to
		// String.split, which reads it as a regular expression and drops trailing empty pieces.
		List<Integer> list = new ArrayList<Integer>();
		if (strs != null) {
			try {
				if (strs.length() > 0) {
					String[] arrays = strs.split(separator.getValue());
					for (int b = 0, count = arrays.length; b < count; b++) {
						// Each piece is trimmed before parsing, so with a separator value of ","
						// the text "1, 2,3" gives [1, 2, 3]. An empty middle piece, as in "1,,2",
						// fails to parse and surfaces as the RuntimeException below.
						list.add(Integer.valueOf((arrays[b].trim())));
					}
				}
			} catch (Exception e) {
				throw new RuntimeException(
						"class:IntByStrUtils->method:getIntByStr String type conversion integer type failure");
			}
		}
		return list;
	}

	/**
	 * 将指定分隔符的用字符串表示的字符串数组，转化为字符串类型并存放到List集合中
	 * 
	 * @param separator
	 * @param strs
	 */
	public static List<String> getStrByStr(SignEnum separator, String strs) {

		List<String> list = new ArrayList<String>();
		if (strs != null) {
			try {
				if (strs.length() > 0) {
					String[] arrays = strs.split(separator.getValue());
					for (int b = 0, count = arrays.length; b < count; b++) {
						list.add(arrays[b].trim());
					}
				}
			} catch (Exception e) {
				throw new RuntimeException(
						"class:IntByStrUtils->method:getIntByStr String type conversion integer type failure");
			}

		}
		return list;
	}

	/**
	 * 将指定分隔符的整型List集合元素，转换成整型字符串数组
	 * 
	 * @param separator
	 * @param strs
	 */
	public static String getStrByInt(SignEnum separator, List<Integer> strs) {
		String strings = "";
		if (strs != null) {
			try {
				if (strs.size() > 0) {
					int i = 0;
					for (Integer items : strs) {
						i++;
						// The separator is appended after every element except the last, so [1, 2,
						// 3] with "," gives "1,2,3"; a null element appears as the text null.
						if (strs.size() > 0 && i != strs.size()) {
							strings += items + separator.getValue();
						} else {
							strings += items;
						}
					}
				}
			} catch (Exception e) {
				throw new RuntimeException(
						"class:IntByStrUtils->method:getIntByStr String type conversion integer type failure");
			}

		}
		return strings;
	}

	/**
	 * 将指定分隔符的字符串集合转换成字符串类型数组
	 * 
	 * @param separator
	 * @param strs
	 */
	public static String getStrByStr(SignEnum separator, List<String> strs) {
		String strings = "";
		if (strs != null) {
			try {
				if (strs.size() > 0) {
					int i = 0;
					for (String items : strs) {
						i++;
						if (strs.size() > 0 && i != strs.size()) {
							strings += items + separator.getValue();
						} else {
							strings += items.trim();
						}
					}
				}
			} catch (Exception e) {
				throw new RuntimeException(
						"class:DataConvertUtils->method:getStrByStr String type conversion String type failure");
			}

		}
		return strings;
	}

	/**
	 * 将指定分隔符的字符串集合转换成字符类型，并在每个字符串元素前后加单引号，使用IN在sql语句里进行多
	 * 
	 * @param separator
	 * @param strs
	 */
	public static String getSqlStrByStr(SignEnum separator, List<String> strs) {
		String strings = "";
		if (strs != null) {
			try {
				if (strs.size() > 0) {
					int i = 0;
					// String.valueOf turns a null element into the text null, so ["a", null] with
					// "," gives 'a','null'.
					for (String items : strs) {
						i++;
						// single quotes inside a value are doubled so the literal stays closed
						if (strs.size() > 0 && i != strs.size()) {
							strings += "'" + String.valueOf(items).replace("'", "''") + "'" + separator.getValue();
						} else {
							strings += "'" + String.valueOf(items).replace("'", "''") + "'";
						}
					}
				}
			} catch (Exception e) {
				throw new RuntimeException(
						"class:DataConvertUtils->method:getSqlStrByStr String type conversion String type failure");
			}

		}
		return strings;
	}

}
