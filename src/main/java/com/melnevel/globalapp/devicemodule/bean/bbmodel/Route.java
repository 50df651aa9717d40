package com.melnevel.globalapp.devicemodule.bean.bbmodel;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;

import java.util.List;

/**
 * Fixes the output order: the counts come before Tracks and the lists. With the wrapper
 * annotations, Nav items go inside Navs and Point items inside Points.
 */
@JsonPropertyOrder({
        "Id",
        "Distance",
        "Duration",
        "Ascent",
        "Descent",
        "TracksCount",
        "NavsCount",
        "PointsCount",
        "Reduce",
        "Lang",
        "Tracks",
        "Nav",
        "Point"
})
public class Route {

    /**
     * 路线ID
     */
    public int Id;
    /**
     * 总距离
     */
    public int Distance;
    /**
     * 估算时间
     */
    public int Duration;
    /**
     * 累计爬升
     */
    public int Ascent;
    /**
     * 累计下降
     */
    public int Descent;
    /**
     * 轨迹个数
     */
    public int TracksCount;
    /**
     * 导航个数
     */
    public int NavsCount;
    /**
     * 重要节点个数
     */
    public int PointsCount;
    /**
     * 坐标系
     */
    public int Reduce;
    /**
     * 语言
     */
    public int Lang;
    /**
     * 轨迹坐标
     */
    public String Tracks;
    /**
     * 导航点
     */
    @JacksonXmlElementWrapper(localName = "Navs")
    public List<Nav> Nav;
    /**
     * 路线标记重要节点
     */
    @JacksonXmlElementWrapper(localName = "Points")
    public List<Point> Point;

    /**
     *
     * @param Id route id
     * @param Distance 总距离
     * @param Duration 估算时间
     * @param Ascent 累计爬升
     * @param Descent 累计下降
     * @param TracksCount 轨迹个数
     * @param NavsCount 导航个数
     * @param PointsCount 重要节点个数
     * @param Reduce 坐标系
     * @param Lang 语言
     * @param Tracks 轨迹坐标
     * @param Nav 导航点
     * @param Point 路线标记重要节点
     */
    public Route(int Id, int Distance, int Duration, int Ascent, int Descent, int TracksCount,
                 int NavsCount, int PointsCount, int Reduce, int Lang,
                 String Tracks, List<Nav> Nav,
                 List<Point> Point) {
        this.Id = Id;
        this.Distance = Distance;
        this.Duration = Duration;
        this.Ascent = Ascent;
        this.Descent = Descent;
        this.TracksCount = TracksCount;
        // The counts are never derived from the lists. Callers must pass values matching Tracks,
        // Nav and Point, or the written route contradicts itself.
        this.NavsCount = NavsCount;
        this.PointsCount = PointsCount;
        this.Reduce = Reduce;
        this.Lang = Lang;
        // Tracks is a single String, so TracksCount cannot be checked against it here.
        this.Tracks = Tracks;
        // The lists are stored by reference, not copied, so later changes by the caller appear in
        // this route.
        this.Nav = Nav;
        this.Point = Point;
    }
}
