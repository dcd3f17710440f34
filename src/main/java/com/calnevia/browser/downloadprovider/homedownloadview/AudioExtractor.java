/*
 * Copies the first audio track of a video file into a new MPEG-4 file, sample by sample and
 * without re-encoding, on a TaskExecutor thread, then reports the outcome through an
 * ExtractCallback. extractAudio recreates the output file, opens a MediaExtractor on the input and
 * a MediaMuxer on the output, measures the time gap between two samples, then copies every sample
 * with timestamps built from that gap. Failures go through reportFailure, which posts false via
 * HandlerUtils.post2, while success is posted from inside extractAudio.
 */
package com.calnevia.browser.downloadprovider.homedownloadview;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;

import app.download.view.DownloadViewCallbackRunnable;

import app.util2.HandlerUtils;

import app.download.task.TaskExecutor;

/**
 * 音频提取工具类
 * 从视频文件中提取音频轨道并封装为 MPEG-4 文件
 */
public abstract class AudioExtractor {

    /**
     * Receives true or false at most once per extraction; callers may pass null to get no
     * notification.
     */
    public interface ExtractCallback {
        void onResult(boolean isSuccess);
    }

    /**
     * Calls onResult(true) directly on the caller's thread with no null check, unlike
     * reportFailure, which tolerates null and posts through HandlerUtils.post2.
     */
    public static void reportSuccess(ExtractCallback callback) {
        callback.onResult(true);
    }

    private static void reportFailure(ExtractCallback callback) {
        if (callback != null) {
            HandlerUtils.post2(() -> callback.onResult(false));
        }
    }

    /**
     * 从视频文件中提取音频
     */
    public static void extractAudio(String videoPath, String audioPath, ExtractCallback callback) {
        // All extraction runs inside this task, so extractAudio returns at once; extractor and
        // muxer are declared outside the try so finally can release whichever one was created.
        TaskExecutor.getInstance().execute(() -> {
            MediaExtractor extractor = null;
            MediaMuxer muxer = null;
            
            try {
                // 创建输出文件
                File audioFile = new File(audioPath);
                // Any existing file at audioPath is replaced by an empty one before the muxer
                // opens it; createNewFile throws if the parent directory is missing, which the
                // catch turns into a failure report.
                if (audioFile.exists()) {
                    audioFile.delete();
                }
                audioFile.createNewFile();
                
                // 创建 MediaMuxer
                muxer = new MediaMuxer(audioPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                
                // 创建 MediaExtractor 提取音频轨道
                extractor = new MediaExtractor();
                extractor.setDataSource(videoPath);
                
                // 找到音频轨道
                int audioTrackIndex = -1;
                MediaFormat audioFormat = null;
                
                // Picks the first track whose MIME type starts with "audio/"; later audio tracks
                // are ignored, and a file with none reports failure.
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime != null && mime.startsWith("audio/")) {
                        audioTrackIndex = i;
                        audioFormat = format;
                        break;
                    }
                }
                
                if (audioTrackIndex >= 0) {
                    // getInteger throws if the format lacks KEY_MAX_INPUT_SIZE, ending in the
                    // catch; otherwise the value sizes the single reused sample buffer.
                    int maxInputSize = audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                    // MediaMuxer requires addTrack before start, and writeSampleData only after
                    // start.
                    int muxerAudioTrack = muxer.addTrack(audioFormat);
                    muxer.start();
                    
                    extractor.selectTrack(audioTrackIndex);
                    
                    ByteBuffer buffer = ByteBuffer.allocate(maxInputSize);
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    
                    // 计算相邻两个采样之间的时间间隔
                    extractor.readSampleData(buffer, 0);
                    // A first sample whose flags equal exactly BUFFER_FLAG_KEY_FRAME is stepped
                    // over, so for sample times 0, 23220 and 46440 µs the gap is measured as 46440
                    // - 23220 = 23220.
                    if (extractor.getSampleFlags() == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                        extractor.advance();
                    }
                    extractor.readSampleData(buffer, 0);
                    long startWhen = extractor.getSampleTime();
                    extractor.advance();
                    extractor.readSampleData(buffer, 0);
                    long sampleTime = extractor.getSampleTime();
                    long fixSampleTime = Math.abs(sampleTime - startWhen);
                    extractor.unselectTrack(audioTrackIndex);
                    
                    // 重新选择音频轨道并写入数据
                    extractor.selectTrack(audioTrackIndex);
                    
                    // Copies samples until readSampleData returns zero or a negative size at the
                    // end of the track.
                    while (true) {
                        int sampleSize = extractor.readSampleData(buffer, 0);
                        if (sampleSize > 0) {
                            bufferInfo.size = sampleSize;
                            bufferInfo.flags = extractor.getSampleFlags();
                            bufferInfo.offset = 0;
                            // presentationTimeUs starts at 0 in the new BufferInfo and grows by
                            // the gap on every sample, so with a 23220 µs gap the written times
                            // are 23220, 46440 and so on, whatever the source timestamps were.
                            bufferInfo.presentationTimeUs += fixSampleTime;
                            muxer.writeSampleData(muxerAudioTrack, buffer, bufferInfo);
                            extractor.advance();
                        } else {
                            break;
                        }
                    }
                    
                    muxer.stop();
                    muxer.release();
                    // Nulling the muxer after release keeps finally from stopping and releasing it
                    // a second time.
                    muxer = null;

                    // 检查文件是否成功创建
                    File resultFile = new File(audioPath);
                    // The success callback is reached only when an audio track was found and the output
                    // file is non-empty. It is then posted through HandlerUtils.post2 with a
                    // success result.
                    if (callback != null && resultFile.exists() && resultFile.length() > 0) {
                        HandlerUtils.post2(new DownloadViewCallbackRunnable(callback));
                    }
                } else {
                    reportFailure(callback);
                }
            } catch (Exception e) {
                // Any exception from file creation, setup or copying reports false, and finally
                // still releases what was opened.
                e.printStackTrace();
                reportFailure(callback);
            } finally {
                if (extractor != null) {
                    extractor.release();
                }
                // The muxer is still set here only when the try failed before its own stop; stop
                // and release are guarded separately so a failing stop does not skip release.
                if (muxer != null) {
                    try {
                        muxer.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        muxer.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
