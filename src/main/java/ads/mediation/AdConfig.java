package ads.mediation;

import java.util.List;

public class AdConfig {
	public List items;
	public String title;
	public boolean ready,loaded;
	public int startIndex,endIndex,width,height;
	
	public boolean hasItems() {
		return ready && items != null && !items.isEmpty();
	}
	
	public int getStartIndex() {
		return startIndex;
	}
	
	public int getEndIndex() {
		return endIndex;
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public List getItems() {
		return items;
	}
	
	public String getTitle() {
		return title;
	}
	
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}
	
	public boolean isLoaded() {
		return loaded;
	}
	
	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
	
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
	
	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setItems(List items) {
		this.items = items;
	}
	
	public void setReady(boolean ready) {
		this.ready = ready;
	}
	
	public static class AdRequest2 {
		public String network, unitId, format, label;
		public boolean closeable, visible;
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
		
		public String getLabel() {
			return label;
		}
		
		public String getUnitId() {
			return unitId;
		}
		
		public String getNetwork() {
			return network;
		}
		
		public boolean isCloseable() {
			return closeable;
		}
		
		public String getFormat() {
			return format;
		}
		
		public boolean isVisible() {
			return visible;
		}
		
		public void setCloseable(boolean closeable) {
			this.closeable = closeable;
		}
		
		public void setLabel(String label) {
			this.label = label;
		}
		
		public void setVisible(boolean visible) {
			this.visible = visible;
		}
		
	}
}
