package com.calnevia.tools.downloader.task;

/**
 * Ends a download task with the status code that is stored on its row.
 */
public class StopRequestException extends Exception {
    private final int finalStatus;

    public StopRequestException(int finalStatus, String message) {
        super(message);
        this.finalStatus = finalStatus;
    }

    public int getFinalStatus() {
        return finalStatus;
    }

    /**
     * HTTP errors keep their code; other unexpected answers become 493 (redirect) or 494.
     */
    public static void throwUnhandledHttpError(int code, String message) throws StopRequestException {
        String error = "Unhandled HTTP response: " + code + " " + message;
        if (code >= 400 && code < 600) {
            throw new StopRequestException(code, error);
        } else if (code >= 300 && code < 400) {
            throw new StopRequestException(493, error);
        } else {
            throw new StopRequestException(494, error);
        }
    }
}
