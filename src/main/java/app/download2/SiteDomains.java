/*
 * Keeps host and address strings decoded from Base64 when the class loads, plus two shared,
 * thread-safe stores: a host list and a key-to-value cache. VideoPageHandler tests page URLs
 * against some of these strings with contains, so a match anywhere in the URL counts, not just in
 * the host part.
 */
package app.download2;

import android.util.Base64;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import video.VideoInfo;

public abstract class SiteDomains {

	/**
	 * Each constant is decoded once at class initialization with Base64 flag 0, the default
	 * alphabet, and turned into a String with the platform default charset. A malformed literal
	 * would throw IllegalArgumentException and fail class loading.
	 */
	public static final String siteHost01 = new String(Base64.decode("aW5zdGFncmFtLmNvbQ==".getBytes(), 0));
	public static final String siteHost02 = new String(Base64.decode("dHdpdHRlci5jb20=".getBytes(), 0));
	public static final String siteHost03 = new String(Base64.decode("dGlrdG9rLmNvbQ==\n".getBytes(), 0));
	public static final String siteHost04 = new String(Base64.decode("ZmFjZWJvb2suY29t".getBytes(), 0));
	public static final String siteHost05 = new String(Base64.decode("eHZpZGVvcy5jb20=".getBytes(), 0));
	public static final String siteHost06 = new String(Base64.decode("cG9ybmh1Yi5jb20=".getBytes(), 0));
	public static final String siteHost07 = new String(Base64.decode("eG54eC5jb20=".getBytes(), 0));
	public static final String siteHost08 = new String(Base64.decode("b25seWZhbnMuY29t".getBytes(), 0));
	public static final String siteHost09 = new String(Base64.decode("eW91cG9ybi5jb20=".getBytes(), 0));
	public static final String siteHost10 = new String(Base64.decode("eW91cG9ybi5jb20vbWVkaWEvaGxzLz9z".getBytes(), 0));
	public static final String siteHost11 = new String(Base64.decode("bWlzc2F2Lndz".getBytes(), 0));
	public static final String siteHost12 = new String(Base64.decode("cGxheWxpc3QubTN1OA==".getBytes(), 0));
	public static final String siteHost13 = new String(Base64.decode("OTFwb3JuLmNvbQ==".getBytes(), 0));
	public static final String siteHost14 = new String(Base64.decode("aHR0cHM6Ly9hcGkudHdpdHRlci5jb20vMS4xL3N0YXR1c2VzL3Nob3cuanNvbj9pbmNsdWRlX3Byb2ZpbGVfaW50ZXJzdGl0aWFsX3R5cGU9MSZpbmNsdWRlX2Jsb2NraW5nPTEmaW5jbHVkZV9ibG9ja2VkX2J5PTEmaW5jbHVkZV9mb2xsb3dlZF9ieT0xJmluY2x1ZGVfd2FudF9yZXR3ZWV0cz0xJmluY2x1ZGVfbXV0ZV9lZGdlPTEmaW5jbHVkZV9jYW5fZG09MSZza2lwX3N0YXR1cz0xJmNhcmRzX3BsYXRmb3JtPVdlYi0xMiZpbmNsdWRlX2NhcmRzPTEmaW5jbHVkZV9leHRfYWx0X3RleHQ9dHJ1ZSZpbmNsdWRlX3JlcGx5X2NvdW50PTEmdHdlZXRfbW9kZT1leHRlbmRlZCZ0cmltX3VzZXI9ZmFsc2UmaW5jbHVkZV9leHRfbWVkaWFfY29sb3I9dHJ1ZSZpZD0=".getBytes(), 0));
	public static final String siteHost15 = new String(Base64.decode("QmVhcmVyIEFBQUFBQUFBQUFBQUFBQUFBQUFBQUV6M01nRUFBQUFBbmpUa2xuazEwQXc2dSUyRkJybUFwd1RuOUdQVEElM0QzQkJEUG5hVTZDaWFZelRzSEE2dEVZVUpnUDhyRUl6UldxYUJ5N0JBTDN1aXVtbjVNdA==".getBytes(), 0));
	public static final String siteHost16 = new String(Base64.decode("ZGFpbHltb3Rpb24uY29t".getBytes(), 0));
	public static final String siteHost17 = new String(Base64.decode("aHR0cHM6Ly93d3cuZGFpbHltb3Rpb24uY29tL3BsYXllci9tZXRhZGF0YS92aWRlby8=".getBytes(), 0));
	public static final String siteHost18 = new String(Base64.decode("ZGFpbHltb3Rpb24uY29tL3ZpZGVvLw==".getBytes(), 0));
	public static final String siteHost19 = new String(Base64.decode("dmltZW8uY29t".getBytes(), 0));
	public static final String siteHost20 = new String(Base64.decode("cGxheWVyLnZpbWVvLmNvbS92aWRlbw==".getBytes(), 0));

	/**
	 * Copy-on-write list: lookups need no lock and each add or remove copies the array, which
	 * keeps contains cheap for concurrent readers while writes cost a copy.
	 */
	public static final CopyOnWriteArrayList hostList = new CopyOnWriteArrayList<String>();
	/**
	 * Values are either an ArrayList or a VideoInfo, so callers of getCachedValue must check the
	 * type. ConcurrentHashMap rejects null keys and values, so putting null throws
	 * NullPointerException.
	 */
	public static final ConcurrentHashMap cachedValues = new ConcurrentHashMap();

	/**
	 * Adds without checking, so the same host can appear more than once.
	 */
	public static void addHost(String host) {
		hostList.add(host);
	}

	/**
	 * Exact, case-sensitive equals match against whole entries, unlike the substring tests in
	 * VideoPageHandler.
	 */
	public static boolean containsHost(String host) {
		return hostList.contains(host);
	}

	/**
	 * Returns null when the key is absent; a null key throws NullPointerException.
	 */
	public static Object getCachedValue(String key) {
		return cachedValues.get(key);
	}

	/**
	 * Replaces any earlier value for the key, including a VideoInfo stored through putCachedValue.
	 */
	public static void putCachedList(String key, List items) {
		cachedValues.put(key, items);
	}

	/**
	 * Removes only the first matching entry, so duplicates added earlier remain.
	 */
	public static void removeHost(String host) {
		hostList.remove(host);
	}
	
	public static void putCachedValue(String key, VideoInfo value) {
		cachedValues.put(key, value);
	}
}
