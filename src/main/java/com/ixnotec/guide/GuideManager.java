package com.ixnotec.guide;

public class GuideManager {
}
