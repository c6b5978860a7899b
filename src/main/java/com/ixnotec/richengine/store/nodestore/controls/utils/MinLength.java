package com.ixnotec.richengine.store.nodestore.controls.utils;

public class MinLength {
}
