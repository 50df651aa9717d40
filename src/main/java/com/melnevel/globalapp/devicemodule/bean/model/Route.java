/*
 * Groups route totals, three counts and three lists (vertices, instructions, points) into public
 * fields set by one constructor. The counts are stored as passed and are not checked against the
 * list sizes, so callers must keep them equal. The lists are kept by reference, so later changes
 * to them show here.
 */
package com.melnevel.globalapp.devicemodule.bean.model;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;

import java.util.List;

public class Route {
    public int RouteId;
    public int Lang;
    public long Distance;
    public long Duration;
    public double Ascent;
    public double Descent;

    public int VerticesCount;
    public int InstructionsCount;
    public int PointsCount;

    /**
     * When Jackson writes this as XML, the items are wrapped in a Vertices element instead of
     * appearing bare.
     */
    @JacksonXmlElementWrapper(localName = "Vertices")
    public List<Vertice> Vertice;

    @JacksonXmlElementWrapper(localName = "Instructions")
    public List<Instruction> Instruction;

    @JacksonXmlElementWrapper(localName = "Points")
    public List<Point> Point;
    public Route(int RouteId,int Lang,long Distance,long Duration,double Ascent, double Descent,
    int VerticesCount,int InstructionsCount, int PointsCount,List<Vertice> Vertice,List<Instruction> Instruction,List<Point> Point){

        this.RouteId = RouteId;
        this.Lang = Lang;
        this.Distance = Distance;
        this.Duration = Duration;
        this.Ascent = Ascent;
        this.Descent = Descent;

        this.VerticesCount = VerticesCount;
        this.InstructionsCount = InstructionsCount;
        this.PointsCount = PointsCount;

        this.Vertice = Vertice;

        this.Instruction = Instruction;

        this.Point = Point;
    }

}
