package com.ixnotec.richengine.jexpp;

public class ValueMapper {
}
