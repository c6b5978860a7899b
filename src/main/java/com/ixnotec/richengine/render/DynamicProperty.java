package com.ixnotec.richengine.render;

public class DynamicProperty {
}
