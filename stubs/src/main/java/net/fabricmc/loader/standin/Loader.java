package net.fabricmc.loader.standin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Fabric Loader, not the real one: a Java agent that reads fabric.mod.json from the
 * class path, hands its mixin configs to the real Mixin library so they apply to classes as they
 * load, and, when the game starts ({@link #start()}), creates each main entrypoint and calls
 * onInitialize().
 */
public final class Loader implements ClassFileTransformer {
	private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
			"org/objectweb/asm/", "com/google/", "org/junit/", "org/opentest4j/", "org/apiguardian/",
			"org/apache/maven/", "kotlin/", "net/fabricmc/loader/"};
	/** Every error met while applying mixins; the JVM would otherwise load the class unchanged. */
	public static final List<Throwable> FAILURES = new ArrayList<>();
	private static final List<ModInitializer> ENTRYPOINTS = new ArrayList<>();
	private static JsonObject mod;
	private final IMixinTransformer transformer;

	private Loader(IMixinTransformer transformer) {
		this.transformer = transformer;
	}

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		// Only the first fabric.mod.json on the class path is read; Fabric Loader reads every
		// mod's.
		try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
			if (in == null) {
				throw new IllegalStateException("fabric.mod.json is not on the class path");
			}
			mod = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		MixinBootstrap.init();
		if (mod.has("mixins")) {
			for (JsonElement config : mod.getAsJsonArray("mixins")) {
				Mixins.addConfiguration(config.getAsString());
			}
		}
		// Mixins apply only once the environment is in its DEFAULT phase, as the game's start would move it.
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new Loader(MixinService.createTransformer()));
	}

	/** Creates each main entrypoint of fabric.mod.json and calls onInitialize(), once. */
	public static synchronized List<ModInitializer> start() throws ReflectiveOperationException {
		if (mod == null) {
			throw new IllegalStateException("the loader runs as a Java agent: -javaagent:<stubs jar>");
		}
		if (ENTRYPOINTS.isEmpty() && mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has("main")) {
			// Entries here and under mixins must be plain strings; fabric.mod.json also allows
			// objects, which getAsString rejects.
			for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
				ModInitializer entrypoint = (ModInitializer) Class.forName(name.getAsString())
						.getDeclaredConstructor().newInstance();
				ENTRYPOINTS.add(entrypoint);
				entrypoint.onInitialize();
			}
		}
		return ENTRYPOINTS;
	}

	@Override
	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		if (loader == null || redefined != null || name == null) {
			return null;
		}
		for (String prefix : SKIPPED) {
			if (name.startsWith(prefix)) {
				return null;
			}
		}
		try {
			String className = name.replace('/', '.');
			MixinService.LOADED.add(className);
			return transformer.transformClassBytes(className, className, bytes);
		} catch (Throwable t) {
			t.printStackTrace();
			FAILURES.add(t);
			return null;
		}
	}
}
