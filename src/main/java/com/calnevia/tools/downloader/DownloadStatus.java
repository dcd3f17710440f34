package com.calnevia.tools.downloader;

/**
 * Status codes stored per download; the predicates below test ranges, not just single values.
 */
public abstract class DownloadStatus {

    /**
     * This download has started
     */
    public static final int STATUS_RUNNING = 192;

    public static final int STATUS_RUNNING_RETRY = 194;

    public static final int STATUS_WAITING_FOR_NETWORK = 195;

    public static final int STATUS_WAITING_TO_RETRY = 196;

    /**
     * This download was completed successfully.
     */
    public static final int STATUS_SUCCESS = 200;

    public static final int STATUS_ABORT = 199;

    /**
     * This download has first add into database
     */
    public static final int STATUS_PENDING = 190;

    public static final int STATUS_PAUSED = 193;


    static public abstract class StatusPredicates{

        static public boolean isPending(int br){
            return br == STATUS_PENDING;
        }
        static public boolean isRetrying(int br){
            // Only RUNNING_RETRY counts as retrying, and it also falls inside the terminal range of
            // 193 to 199.
            return br == STATUS_RUNNING_RETRY;
        }
        static public boolean isSuccess(int br){
            return br >= 200 && br < 300;
        }

        static public boolean isError(int br){
            return br >= 400 && br < 600;
        }

        static public boolean isTerminal(int br){
            // Terminal covers 200–299, 400–599 and 193–199. So PAUSED, WAITING_FOR_NETWORK,
            // WAITING_TO_RETRY and ABORT are terminal, but PENDING and RUNNING are not.
            return isSuccess(br) || isError(br) || (br>=STATUS_PAUSED && br<=STATUS_ABORT);
        }

    }


    /**
     * Each category is a distinct power of two. ABORT, errors and any unlisted code fall to 16.
     */
    public static int toCategory(int status){
        switch (status){
            case STATUS_PENDING:
                return 1;
            case DownloadStatus.STATUS_RUNNING:
                return 2;
            case DownloadStatus.STATUS_PAUSED:
            case DownloadStatus.STATUS_WAITING_FOR_NETWORK:
            case DownloadStatus.STATUS_WAITING_TO_RETRY:
                return 4;
            case DownloadStatus.STATUS_RUNNING_RETRY:
                return 32;
            case DownloadStatus.STATUS_SUCCESS:
                // Only an exact 200 maps to 8; any other 2xx code falls to 16.
                return 8;
        }
        return 16;
    }


}
