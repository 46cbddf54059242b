package kr.co.cysara.www.daily_schedule;

/**
 * 비전텍스트 클래스
 * 비전텍스트의 정보 표현
 * 이 정보를 통해 이미지상에서의 위치, 매칭된 플래너, 매칭된 시간등의 정보 표현에 활용한다.
 */
public class VisionText {
    public int day;
    public int top;
    public int right;
    public int bottom;
    public int left;
    /**
     * The centers are stored fields, not derived from the edges, so set them together with the
     * edges.
     */
    public int vertical_center;
    public int horizontal_center;
    public int seq;
    public String planText;
    public String time; // -> 0813, 1527
    public String plannerName;
}
