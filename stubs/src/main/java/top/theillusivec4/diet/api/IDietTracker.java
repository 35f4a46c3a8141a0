// Stand-in for the Diet mod's tracker: each food group's level, in percent.
package top.theillusivec4.diet.api;

import java.util.Map;

public interface IDietTracker {
	Map<String, Float> getValues();
}
