package com.ixnotec.richengine;

public class RenderingEngine {
}
