// Stand-in for net.neoforged.api.distmarker.OnlyIn (NeoForge is not available here): only the members the mod calls.
package net.neoforged.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
	Dist value();
}
