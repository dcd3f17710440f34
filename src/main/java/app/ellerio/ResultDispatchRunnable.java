/*
 * Carries a parsed result, its listener and a status code, so VideoInfoCallback can post delivery
 * through HandlerUtils.post2. Running it calls dispatchResult.
 */
package app.ellerio;

import video.VideoInfo;

public final class ResultDispatchRunnable implements Runnable {
    public final VideoInfo videoInfo;
    public final VideoInfoApi.ResultListener listener;
    public final int code;

    public ResultDispatchRunnable(VideoInfo videoInfo, VideoInfoApi.ResultListener listener, int v) {
        this.videoInfo = videoInfo;
        this.listener = listener;
        this.code = v;
    }

    @Override
    public final void run() {
        VideoInfoCallback.dispatchResult(videoInfo, listener, code);
    }
}
