/*
 * Holds settings for one ad placement: an enabled flag, a title, an item list and numeric limits.
 * The nested AdRequest2 describes a single ad-unit request, whose network, format and unit id
 * AdProviderFactory reads to build an ad. Values are only stored and returned here, with no
 * checking or clamping.
 */
package ads.mediation;

import java.util.List;

public class AdConfig {
	public List items;
	public String title;
	public boolean enabled,cacheEnabled;
	public int delay,interval,maxImpressions,maxClicks;
	
	/**
	 * True only when the config is enabled and the list has at least one entry; a disabled config
	 * with items still reports false.
	 */
	public boolean hasItems() {
		return enabled && items != null && !items.isEmpty();
	}
	
	public int getDelay() {
		return delay;
	}
	
	public int getInterval() {
		return interval;
	}
	
	public int getMaxImpressions() {
		return maxImpressions;
	}
	
	public int getMaxClicks() {
		return maxClicks;
	}
	
	public List getItems() {
		return items;
	}
	
	public String getTitle() {
		return title;
	}
	
	/**
	 * A null list counts as 0 instead of throwing.
	 */
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}
	
	public boolean isCacheEnabled() {
		return cacheEnabled;
	}
	
	public void setCacheEnabled(boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}
	
	public void setDelay(int delay) {
		this.delay = delay;
	}
	
	public void setInterval(int interval) {
		this.interval = interval;
	}
	
	public void setMaxClicks(int maxClicks) {
		this.maxClicks = maxClicks;
	}
	
	public void setMaxImpressions(int maxImpressions) {
		this.maxImpressions = maxImpressions;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setItems(List items) {
		this.items = items;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	/**
	 * Describes one ad unit; the constructor sets the three strings used for provider and format
	 * selection, and the rest stays at its defaults until set.
	 */
	public static class AdRequest2 {
		public String network, unitId, format, collapsible;
		public boolean adaptiveBanner, showColdSplash;
	  	/**
	  	 * Starts at 3000 unless setTimeoutMs replaces it.
	  	 */
	  	public long timeoutMs = 3000;
		
		public AdRequest2(String network, String unitId, String format) {
			this.network = network;
			this.unitId = unitId;
			this.format = format;
		}
		
		public void setTimeoutMs(long delay) {
			this.timeoutMs = delay;
		}
		
		public long getTimeoutMs() {
			return timeoutMs;
		}
		
		public String getCollapsible() {
			return collapsible;
		}
		
		public String getUnitId() {
			return unitId;
		}
		
		public String getNetwork() {
			return network;
		}
		
		public boolean isAdaptiveBanner() {
			return adaptiveBanner;
		}
		
		public String getFormat() {
			return format;
		}
		
		public boolean isShowColdSplash() {
			return showColdSplash;
		}
		
		public void setAdaptiveBanner(boolean adaptiveBanner) {
			this.adaptiveBanner = adaptiveBanner;
		}
		
		public void setCollapsible(String collapsible) {
			this.collapsible = collapsible;
		}
		
		public void setShowColdSplash(boolean showColdSplash) {
			this.showColdSplash = showColdSplash;
		}
		
	}
}
