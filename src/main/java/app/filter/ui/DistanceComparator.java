/*
 * Comparator that orders Shop items in ascending order of the value DialogUtils.distanceTo gives
 * between the stored location and each shop's latLng.
 */
package app.filter.ui;

import android.location.Location;

import app.model.Shop;

import common.util.DialogUtils;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.List;

public final class DistanceComparator<T> implements Comparator<T> {

	public final List items;
	public final Location location;


	@Override
	public final int compare(T first, T second) {
		// Each element is cast to Shop, so sorting anything else throws ClassCastException.
		// compareValues puts a null result before any non-null one.
		return ComparisonsKt.compareValues(DialogUtils.distanceTo(this.location, ((Shop) first).latLng), DialogUtils.distanceTo(this.location, ((Shop) second).latLng));
	}

	public DistanceComparator(List list, Location location) {
		this.items = list;
		this.location = location;
	}
}
