// Stand-in for the host platform's metadata runtime. It reads an object's properties by reflection
// over its non-static fields, superclasses' included; a List field's type is its element type.
package com.valmeto.imf.icore;

import com.valmeto.imf.icore.primitives.impl.PrimitivesIFactoryImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

public final class IMFRuntime {

	public interface IEncryptionProvider {
		String encrypt(String value, IProperty property, Object context);
	}

	private static final IMFRuntime INSTANCE = new IMFRuntime();

	private static final Set<Class<?>> PRIMITIVES = Set.of(String.class, Boolean.class, boolean.class,
			Integer.class, int.class, Long.class, long.class, Double.class, double.class);

	private final Logger logger = Logger.getLogger(IMFRuntime.class.getName());
	private volatile IEncryptionProvider encryptionProvider;

	private IMFRuntime() {
	}

	public static IMFRuntime getInstance() {
		return INSTANCE;
	}

	public IClass getIClass(Object object) {
		return getIClass(object.getClass());
	}

	public IClass getIClass(Class<?> javaClass) {
		return new JavaType(javaClass);
	}

	public Logger getLogger() {
		return logger;
	}

	/** Null until a provider is registered. */
	public IEncryptionProvider getEncryptionProvider() {
		return encryptionProvider;
	}

	public void registerEncryptionProvider(IEncryptionProvider provider) {
		encryptionProvider = provider;
	}

	public Object createIMFPrimitive(Object value) {
		PrimitivesIFactoryImpl factory = PrimitivesIFactoryImpl.I_INSTANCE;
		if (value instanceof String) {
			return factory.createIString((String) value);
		} else if (value instanceof Boolean) {
			return factory.createIBoolean((Boolean) value);
		} else if (value instanceof Integer) {
			return factory.createIInteger((Integer) value);
		} else if (value instanceof Long) {
			return factory.createILong((Long) value);
		} else if (value instanceof Double) {
			return factory.createIDouble((Double) value);
		}
		throw new IllegalArgumentException("Not an IMF primitive value: " + value);
	}

	public boolean isIMFPrimitive(Object object) {
		return object instanceof PrimitivesIFactoryImpl.Primitive;
	}

	public Object unboxIMFPrimitive(Object primitive) {
		return ((PrimitivesIFactoryImpl.Primitive) primitive).getValue();
	}

	private static final class JavaType implements IClass {

		private final Class<?> javaClass;

		JavaType(Class<?> javaClass) {
			this.javaClass = javaClass;
		}

		public boolean isEnum() {
			return javaClass.isEnum();
		}

		public boolean isClass() {
			return !isEnum() && !PRIMITIVES.contains(javaClass);
		}

		public String getName() {
			return javaClass.getSimpleName();
		}

		public List<IProperty> getAllProperties() {
			List<IProperty> properties = javaClass.getSuperclass() == null ? new ArrayList<>()
					: new JavaType(javaClass.getSuperclass()).getAllProperties();
			for (Field field : javaClass.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
					properties.add(new FieldProperty(field));
				}
			}
			return properties;
		}

		public IProperty getProperty(String name) {
			return getAllProperties().stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
		}

		public boolean isValueClass() {
			return javaClass.isAnnotationPresent(ValueClass.class);
		}

		public Object create() {
			try {
				return javaClass.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot create " + javaClass.getName(), e);
			}
		}
	}

	/** A property that a field of a Java class holds. */
	public static final class FieldProperty implements IProperty {

		private final Field field;

		FieldProperty(Field field) {
			this.field = field;
		}

		public String getName() {
			return field.getName();
		}

		public IType getType() {
			Class<?> type = field.getType();
			if (List.class.isAssignableFrom(type) && field.getGenericType() instanceof ParameterizedType) {
				type = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
			}
			return new JavaType(type);
		}

		public boolean isSensitive() {
			return field.isAnnotationPresent(Sensitive.class);
		}

		public Object getValue(Object object) {
			try {
				field.setAccessible(true);
				return field.get(object);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException("Cannot read " + field.getName(), e);
			}
		}
	}
}
