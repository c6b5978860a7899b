/*
 * Wraps an ArrayList of Activity and implements List by passing each List call straight to that
 * inner list, so callers treat it as a plain list while the field carries the "Activities" JSON
 * name. On top of that it adds lookups that scan in list order and stop at the first hit: by
 * activity type, by status code, the date of the first delivered or voided activity, and the first
 * element as the latest. Because each lookup returns the first match, the order in which
 * activities are added decides which one is found.
 */
package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class Activities implements Serializable, List<Activity>
{

	private static final long serialVersionUID = -8913862080069114354L;
	
	@JsonProperty("Activities")
	private List<Activity> activities = null;
	
	public Activities()
	{
		this.activities = new ArrayList<Activity>();
	}
	
	@Override
	public boolean add(Activity activity)
	{
		return this.activities.add(activity);
	}

	@Override
	public void add(int index, Activity element)
	{
		this.activities.add(index, element);
		
	}

	@Override
	public boolean addAll(Collection<? extends Activity> collection)
	{
		return this.activities.addAll(collection);
	}

	@Override
	public boolean addAll(int index, Collection<? extends Activity> collection)
	{
		return this.activities.addAll(index, collection);
	}

	@Override
	public void clear()
	{
		this.activities.clear();
	}

	@Override
	public boolean contains(Object object)
	{
		return this.activities.contains(object);
	}

	@Override
	public boolean containsAll(Collection<?> collection)
	{
		return this.activities.containsAll(collection);
	}

	@Override
	public Activity get(int index)
	{
		return this.activities.get(index);
	}

	@Override
	public int indexOf(Object object)
	{
		return this.activities.indexOf(object);
	}

	@Override
	public boolean isEmpty()
	{
		// Gives the same result as the list's own isEmpty: true only when the inner list holds no
		// elements.
		return this.activities.size()==0?true:false;
	}

	@Override
	public Iterator<Activity> iterator()
	{
		return this.activities.iterator();
	}

	@Override
	public int lastIndexOf(Object object)
	{
		return this.activities.lastIndexOf(object);
	}

	@Override
	public ListIterator<Activity> listIterator()
	{
		return this.activities.listIterator();
	}

	@Override
	public ListIterator<Activity> listIterator(int index)
	{
		return this.activities.listIterator(index);
	}

	@Override
	public boolean remove(Object object)
	{
		return this.activities.remove(object);
	}

	@Override
	public Activity remove(int index)
	{
		return this.activities.remove(index);
	}

	@Override
	public boolean removeAll(Collection<?> collection)
	{
		return this.activities.removeAll(collection);
	}

	@Override
	public boolean retainAll(Collection<?> collection)
	{
		return this.activities.retainAll(collection);
	}

	@Override
	public Activity set(int index, Activity element)
	{
		return this.activities.set(index, element);
	}

	@Override
	public int size()
	{
		return this.activities.size();
	}

	@Override
	public List<Activity> subList(int start, int end)
	{
		return this.activities.subList(start, end);
	}

	@Override
	public Object[] toArray()
	{
		return this.activities.toArray();
	}

	@Override
	public <T> T[] toArray(T[] array)
	{
		return this.activities.toArray(array);
	}
	
	/**
	 * Returns the first activity whose status activity type equals activityType, or null when none
	 * match or the list is empty. The comparison is called on the stored type, so a null argument
	 * never matches.
	 */
	public Activity getActivityByType(String activityType)
	{
		if(this.activities.size()>0){
			for (Activity activity : activities) {
				if(activity.getStatus().getActivityType().equals(activityType))
					return activity;
			}
		}		
		return null;
		
	}
	
	/**
	 * Same scan as the type lookup but compares status codes; returns the first match in list
	 * order, or null.
	 */
	public Activity getPackageActivityByStatus(String statusCode)
	{
		if(this.activities.size()>0){
			for (Activity activity : activities) {
				if(activity.getStatus().getStatusCode().equals(statusCode))
					return activity;
			}
		}		
		return null;
		
	}
	
	
	
	/**
	 * Returns the date of the first activity whose type is "D", or whose type is "M" with activity
	 * code "VP"; the empty string, not null, means no match. Example: for activities typed M/AB,
	 * M/VP, D, the second one's date is returned because the scan stops there and never reaches
	 * the D.
	 */
	public String getDeliveredOrVoidedDate()
	{
		if(this.activities.size() > 0){
			for (Activity activity : activities) {
				if(activity.getStatus().getActivityType().equals("D") || ((activity.getStatus().getActivityType().equals("M") && (activity.getStatus().getActivityCode().equals("VP")) )) ){					
					return activity.getDate();
				}
			}	
			
		}
		
		return "";				
	}
	
	/**
	 * Returns the element at index 0 as the latest, so callers get the newest activity only if
	 * activities were added newest first; null when the list is empty.
	 */
	public Activity getLatestActivity(){	
		if(this.activities.size() > 0){
			return activities.get(0);
		}	
		
		return null;
	}

}
