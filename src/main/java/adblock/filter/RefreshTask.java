/*
 * Runnable that AdblockManager.postRefresh queues on TaskExecutor; running it calls refreshRules
 * on the given manager.
 */
package adblock.filter;

public final class RefreshTask implements Runnable {
	public final AdblockManager manager;
	
    public RefreshTask(AdblockManager manager) {
        this.manager = manager;
    }
    
    @Override
    public final void run() 
    {
    	AdblockManager.runRefresh(manager);
    }
}
