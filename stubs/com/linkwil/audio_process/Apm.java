// Stand-in for the linkwil audio-processing library (echo cancellation, noise suppression): passes audio through.
package com.linkwil.audio_process;

public class Apm {
    public enum AECM_RoutingMode { Speakerphone }

    public enum NS_Level { Low }

    public Apm(boolean aec, boolean aecm, boolean ns, boolean agc, boolean hpf, boolean vad, boolean le) {
    }

    public void HighPassFilter(boolean enable) {
    }

    public void AECClockDriftCompensation(boolean enable) {
    }

    public void AECMSetSuppressionLevel(AECM_RoutingMode mode) {
    }

    public void AECM(boolean enable) {
    }

    public void NSSetLevel(NS_Level level) {
    }

    public void NS(boolean enable) {
    }

    public void VAD(boolean enable) {
    }

    public void SetStreamDelay(int ms) {
    }

    /**
     * Leaves the samples unchanged and returns 0, where the library runs echo cancellation and
     * noise suppression on them.
     */
    public int ProcessCaptureStream(short[] samples, int offset) {
        return 0;
    }

    public int ProcessRenderStream(short[] samples, int offset) {
        return 0;
    }

    public void close() {
    }
}
