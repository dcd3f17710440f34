/*
 * Blocks WebView requests whose URL host the native AdblockEngine flags, counts those blocks, and
 * keeps keyword rules and a domain whitelist in memory. init must run first: it stores the
 * context, creates the private rules directory, then queues two background jobs on TaskExecutor.
 * One is RefreshTask, which calls refreshRules to reload the whitelist from the database and the
 * keyword rules from a file. The other is updateRuleFile, which copies the bundled engine rule
 * file if needed and loads the engine. shouldBlock raises blockedCount under LOCK, and
 * applyBlockedCount later moves that count into the settings total and resets it.
 */
package adblock.filter;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.widget.Toast;

import com.calnevia.browser.adblock.AdblockEngine;
import com.calnevia.browser.core.db.AdblockWhitelist;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.impl.settings.IWebSettings;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import app.download.task.TaskExecutor;

import app.res.RawResources;
import app.res.ResourceStrings;
import app.tab.TabImpl;
import app.util2.HandlerUtils;
import app.util2.IoUtils;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;

public class AdblockManager {
	/**
	 * Guards the increment in shouldBlock and the read-and-reset in applyBlockedCount, so a block
	 * counted between those two steps is not lost.
	 */
	public static final Object LOCK = new Object();
	
	/**
	 * getInstance creates this without a context; init must be called before any method that uses
	 * context or rulesDir.
	 */
	public static AdblockManager instance=null;
	
	/**
	 * Blocks counted since the last applyBlockedCount; reset to 0 there.
	 */
	public volatile long blockedCount = 0 ;
	/**
	 * Substring keywords filled by refreshRules and searched by matchesKeyword; code locks on the
	 * vector itself while iterating or replacing it.
	 */
	public final Vector<String> blockRules = new Vector<String>() ;
	public final Vector<AdblockWhitelist> whitelist = new Vector<AdblockWhitelist>() ;
	public final HashMap<String, Integer> hostCache = new HashMap<String, Integer>();
	/**
	 * The same response object is returned for every blocked request, an empty text/html body in
	 * place of the real resource.
	 */
	public final WebResourceResponse emptyResponse = new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream("".getBytes()));
	public String rulesDir;
	public Context context;
	
	public boolean rulesLoaded;
	
	public static void runRefresh(AdblockManager manager) {
		manager.refreshRules();
	}
	
	public static AdblockManager getInstance() {
		if (instance == null) {
			instance = new AdblockManager();
		}
		return instance;
	}
	
	
	/**
	 * Clears rulesLoaded and runs updateRuleFile on a TaskExecutor thread, so the file copy and
	 * engine load do not block the caller.
	 */
	public void scheduleRuleUpdate() {
		rulesLoaded = false;
		TaskExecutor.getInstance().execute(() -> updateRuleFile());
	}
	
	
	public void addWhitelist(AdblockWhitelist item) {
		this.whitelist.add(item);
	}
	
	public void removeWhitelist(List<AdblockWhitelist> items) {
		this.whitelist.removeAll(items);
	}
	
	
	/**
	 * The path ends in a slash, so callers append bare file names. A failure here is swallowed,
	 * and later file access then fails inside its own try block.
	 */
	public final void createRulesDir() {
		this.rulesDir = this.context.getDir("update", Context.MODE_PRIVATE) + "/adblock/";
		try{
			File dir = new File(this.rulesDir);
			if(!dir.exists()) {
				dir.mkdirs();
			}
		} catch(Exception ex){}
	}
	
	
	/**
	 * The context is set first because createRulesDir needs it, and the directory must exist
	 * before either background job reads or writes files in it.
	 */
	public void init(Context context) {
		this.context = context;
		this.createRulesDir();	
		this.postRefresh();
		this.scheduleRuleUpdate();
	}
	

	public String loadAdblockData(Context context){
		return AdblockEngine.initAdblockResult(context, "");
	}
	
	public WebResourceResponse shouldBlock(String src, String host) {
		String matchHost = extractHost(src);
		if(AdblockEngine.isBlocked(matchHost, host)) {
			synchronized(LOCK) {
				blockedCount++ ;
			}
			return emptyResponse;
		}
		return null;
	}
	
	public boolean matchesKeyword(String src) {
		if(!TextUtils.isEmpty(src)) {
			synchronized(blockRules) {
				int size = blockRules.size();
				for(int i=0; i < size; i++) {
					final String keyword = blockRules.get(i);
					if(src.contains(keyword)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	
	/**
	 * The first entry whose isWhiteDomain accepts the host returns true; a null or empty host is
	 * never whitelisted.
	 */
	public final boolean isWhitelisted(String host) {
		if(!TextUtils.isEmpty(host)) {
			synchronized(whitelist) {
				int size = whitelist.size();
				for(int i=0; i < size; i++) {
					final AdblockWhitelist whiteHost = whitelist.get(i);
					if(whiteHost.isWhiteDomain(host)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	
	public static String extractHost(String src) {
		if (src != null) {
			if (src.startsWith("http")) {
				try {
					URL url = new URL(src);
					return url.getHost();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			}
		}
		return "";
	}
	
	
	/**
	 * The whitelist is always reloaded, but keyword rules are replaced only when the new read is
	 * non-empty, so an empty or failed read keeps the previous rules.
	 */
	public final void refreshRules() {
		this.loadWhitelistFromDb();
		
		Vector<String> thirdAppRules = this.readThirdAppRules();
		if (!thirdAppRules.isEmpty()) {
			synchronized(blockRules) {
				blockRules.clear();
				blockRules.addAll(thirdAppRules);
				thirdAppRules.clear();			
			}
		}
	}
	
	
	/**
	 * The clear and the refill happen under one lock, so isWhitelisted never sees a half-filled
	 * list; if the database call throws, the old list stays.
	 */
	public final void loadWhitelistFromDb() {
		try{
			List<AdblockWhitelist> list = BrowserDatabaseManager.getInstance().loadAllAdblockWhitelist();
			synchronized(whitelist) {
				whitelist.clear();
				whitelist.addAll(list);
			}
		} catch(Exception ex){ex.printStackTrace();}
	}

	
	public final void postRefresh() {
		TaskExecutor.getInstance().execute(new RefreshTask(this));
	}
	
	
	/**
	 * Takes a full URL and extracts its host first, so a non-http or malformed URL checks "" and
	 * returns false.
	 */
	public boolean isWhitelistedUrl(String host) {
		return this.isWhitelisted(extractHost(host));
	}
	
	
	/**
	 * A toast appears only when the count is positive, the hint setting is on, and the tab exists
	 * and is not a native page. A toast failure is swallowed so the count is still moved. Example:
	 * stored total 10 and count 4 gives 14, and blockedCount becomes 0.
	 */
	public final void applyBlockedCount(IWebSettings settings, TabImpl tab) {
		try {
			if (blockedCount > 0) {
				if (settings.isAdBlockHint()
						&& tab != null
						&& !tab.isNativePage()) {
					final String format = this.context.getString(ResourceStrings.setting_this_adblock_number);
					final String msg = String.format(format, blockedCount);
					ToastUtils.showToast(context, msg, Toast.LENGTH_SHORT);
				}
			}
		} catch(Exception ex){}
		
		final long count;
		synchronized(LOCK) {
			count = blockedCount;
			blockedCount = 0 ;
		}
		settings.setAdBlockCount(settings.getAdBlockCount() + count);
	}
	
	/**
	 * Does nothing when no blocks were counted; otherwise it waits 3000 ms, so blocks counted in
	 * that window go into the same toast and total.
	 */
	public void scheduleApplyBlockedCount(IWebSettings settings, TabImpl tab) {
		if(blockedCount > 0) {
			HandlerUtils.postDelayedRunnableFirst(() -> applyBlockedCount(settings, tab), 3000);
		}
	}
	
	
	/**
	 * The bundled rule file is copied when absent, or deleted and recopied when its length differs
	 * from the fixed constant. The engine then loads from that path in either case. If the copy
	 * throws, the engine load is skipped.
	 */
	public final void updateRuleFile() {
		try {
			String filePath = this.rulesDir + "adblockrules.dat";
			File ruleFile = new File(filePath);
			if (ruleFile.exists()) {
				long len = ruleFile.length();
				// Re-copy the bundled rules when the stored file has an unexpected size
				if (len != 8960433l) {
					ruleFile.delete();
					ResourceUtils.copyRawResource(context, RawResources.adblock_rules, filePath);
				}
			} else {
				ResourceUtils.copyRawResource(context, RawResources.adblock_rules, filePath);
			}
			AdblockEngine.loadEngine(context, filePath, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Prefers adthirdapprules.dat in rulesDir and otherwise falls back to the bundled raw
	 * resource. Rules are one per line, and lines of one or two characters are dropped: "ad" is
	 * skipped, "ads" is kept. Lines read before an exception are still returned.
	 */
	public final Vector<String> readThirdAppRules() {
		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		Vector<String> rules = new Vector<String>();
		String line;
		try {
			String filePath = this.rulesDir + "adthirdapprules.dat";
			File file = new File(filePath);
			if(file.exists() && file.isFile()){
				fis = new FileInputStream(file);
				isr = new InputStreamReader(fis);
			} else {
				isr = new InputStreamReader(this.context.getResources().openRawResource(RawResources.adthirdapprules));
			}	
			br = new BufferedReader(isr);
			// Reading stops at the first empty line
			while (true) {
				line = br.readLine();
				if (!TextUtils.isEmpty(line)) {
					if (line.length() > 2) {
						rules.add(line);
					}
				} else {
					break;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			// The reader chain is closed from the outermost wrapper inward, and each null close is
			// left to closeQuietly.
			IoUtils.closeQuietly(isr);
			IoUtils.closeQuietly(br);
			IoUtils.closeQuietly(fis);
		}
		return rules;
	}
	
}
