package com.ixnotec.richengine.store.nodestore;

public class Node {
}
