/*
 * Holds a list of candidates that starts empty. It has no setter, so it is filled through the list
 * that getCandidate returns.
 */
package com.galberio.mobile.webservices.tnt.type;

import java.io.Serializable;
import java.util.ArrayList;

public class ShipList implements Serializable {

	private static final long serialVersionUID = -2977950498385337934L;
	private ArrayList<Candidate> candidate = new ArrayList<Candidate>();

	public ArrayList<Candidate> getCandidate() {
		return candidate;
	}
	
}
