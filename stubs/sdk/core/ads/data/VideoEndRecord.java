// Stand-in for the ad SDK's video play record sent with tracking events (sdk.core.ads.data).
package sdk.core.ads.data;

public class VideoEndRecord {
    public int screenType;
    public int scene;
    public int videoLength;
    public int startPosition;
    public int endPosition;
    public int playFromStart;
    public int playType;
    public int playCompleted;
    public int endType;
    public long startTime;
    public long endTime;
    public int endPositionMs;
    public int progressMark;

    @Override
    public String toString() {
        return "VideoEndRecord{screenType=" + screenType + ", scene=" + scene
                + ", videoLength=" + videoLength + ", startPosition=" + startPosition
                + ", endPosition=" + endPosition + ", playFromStart=" + playFromStart
                + ", playType=" + playType + ", playCompleted=" + playCompleted
                + ", endType=" + endType + ", startTime=" + startTime + ", endTime=" + endTime
                + ", endPositionMs=" + endPositionMs + ", progressMark=" + progressMark + "}";
    }
}
