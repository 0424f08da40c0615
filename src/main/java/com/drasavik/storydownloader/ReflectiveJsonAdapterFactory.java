/*
 * Builds a reflection-based JSON adapter by walking a class and each superclass up to Object,
 * binding every included declared field to an adapter under one or more JSON names. create gets an
 * instance factory from the constructor factory, collects BoundJsonField entries in a
 * LinkedHashMap keyed by JSON name, and passes both to ReflectiveAdapter. isFieldIncluded decides,
 * separately for serialization and deserialization, whether a field takes part. A JsonName
 * annotation supplies the names when present; otherwise the identity naming policy translates the
 * field.
 */
package com.drasavik.storydownloader;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ReflectiveJsonAdapterFactory implements JsonAdapterFactory {

    public final ConstructorFactory constructorFactory;

    public final FieldNamer fieldNamer;

    public final FieldExcluder excluder;

    public final FieldAccessChecker accessChecker;

    public final AnnotationAdapterFactory annotationAdapterFactory;

    public ReflectiveJsonAdapterFactory(ConstructorFactory constructorFactory, FieldExcluder excluder, AnnotationAdapterFactory annotationAdapterFactory) {
        // The access checker and naming policy are fixed here; only the constructor factory,
        // excluder and annotation adapter factory come from the caller.
        this.accessChecker = FieldAccessChecker.INSTANCE;
        this.constructorFactory = constructorFactory;
        this.fieldNamer = NamingPolicy.IDENTITY;
        this.excluder = excluder;
        this.annotationAdapterFactory = annotationAdapterFactory;
    }

    @Override // com.drasavik.storydownloader.JsonAdapterFactory
    public final JsonTypeAdapter create(JsonMapper mapper, TypeToken token) {
        TypeToken currentToken = token;
        Class rawType = token.getRawType();
        // Primitive raw types are not assignable to Object, so they get null instead of an
        // adapter.
        if (!Object.class.isAssignableFrom(rawType)) {
            return null;
        }
        InstanceFactory instanceFactory = constructorFactory.get(token);
        // Insertion order keeps fields in discovery order: the requested class's own fields first,
        // then each superclass's. Because entries are keyed by JSON name, a repeated name replaces
        // the earlier entry, and put returns that earlier entry.
        LinkedHashMap boundFields = new LinkedHashMap<>();
        // Interfaces skip the walk, so their adapter gets an empty field map.
        if (!rawType.isInterface()) {
            // The loop advances by re-reading the raw type of currentToken, which is reassigned to
            // the resolved superclass at the bottom of each pass; it stops once that raw type is
            // Object.
            for (; rawType != Object.class; rawType = currentToken.getRawType()) {
                Type declaredType = currentToken.getType();
                for (Field field : rawType.getDeclaredFields()) {
                    // Each direction is judged on its own; a field excluded in both is passed over
                    // without an access check.
                    boolean serialize = isFieldIncluded(field, true);
                    boolean deserialize = isFieldIncluded(field, false);
                    if (serialize || deserialize) {
                        accessChecker.check(field);
                        // Resolved against declaredType, the possibly parameterized type of the
                        // current level, rather than against the raw class alone.
                        Type fieldType = TypeResolver.resolve(declaredType, rawType, field.getGenericType(), new HashSet<>());
                        JsonName annotation = field.getAnnotation(JsonName.class);
                        List names;
                        if (annotation == null) {
                            names = Collections.singletonList(fieldNamer.translateName(field));
                        } else {
                            String value = annotation.value();
                            String[] alternates = annotation.alternate();
                            // With alternates, the primary value comes first: value "id" with
                            // alternates {"uid"} yields the names ["id", "uid"].
                            if (alternates.length == 0) {
                                names = Collections.singletonList(value);
                            } else {
                                ArrayList allNames = new ArrayList<>(alternates.length + 1);
                                allNames.add(value);
                                for (String alternate : alternates) {
                                    allNames.add(alternate);
                                }
                                names = allNames;
                            }
                        }
                        int size = names.size();
                        BoundJsonField previous = null;
                        for (int i = 0; i < size; i++) {
                            String name = (String) names.get(i);
                            // Only the first name can serialize; later names are accepted only
                            // when reading. For ["id", "uid"], "id" keeps the computed serialize
                            // flag and "uid" gets false.
                            if (i != 0) {
                                serialize = false;
                            }
                            TypeToken fieldToken = TypeToken.get(fieldType);
                            Class fieldRawType = fieldToken.getRawType();
                            boolean isPrimitive = PrimitiveTypes.TYPES.containsKey(fieldRawType);
                            UseJsonAdapter adapterAnnotation = field.getAnnotation(UseJsonAdapter.class);
                            JsonTypeAdapter adapter;
                            if (adapterAnnotation != null) {
                                adapter = AnnotationAdapterFactory.createAdapter(constructorFactory, mapper, fieldToken, adapterAnnotation);
                            } else {
                                adapter = null;
                            }
                            // Recorded before the fallback below fills in adapter, so the bound
                            // field knows whether the annotation supplied it.
                            boolean jsonAdapterPresent = adapter != null;
                            if (adapter == null) {
                                adapter = mapper.getAdapter(fieldToken);
                            }
                            BoundJsonField replaced = (BoundJsonField) boundFields.put(name, new BoundJsonField(name, serialize, deserialize, field, jsonAdapterPresent, adapter, mapper, fieldToken, isPrimitive));
                            // previous keeps the first entry any of this field's names displaced,
                            // for use in the error message.
                            if (previous == null) {
                                previous = replaced;
                            }
                        }
                        // A clash with any name already bound, including one from a subclass field
                        // found earlier, aborts with IllegalArgumentException.
                        if (previous != null) {
                            throw new IllegalArgumentException(token.getType() + " declares multiple JSON fields named " + previous.name);
                        }
                    }
                }
                // Resolving the generic superclass against the current type carries its type
                // arguments down to the next level of the walk.
                Type superType = TypeResolver.resolve(declaredType, rawType, rawType.getGenericSuperclass(), new HashSet<>());
                currentToken = TypeToken.get(superType);
            }
        }
        return new ReflectiveAdapter(instanceFactory, boundFields);
    }

    /**
     * serialize is true for serialization, false for deserialization. Returns true
     * only if neither the type check nor the field check excludes the field.
     */
    public final boolean isFieldIncluded(Field field, boolean serialize) {
        Class<?> type = field.getType();
        boolean classExcluded;
        // A field whose declared type is an anonymous or local class is excluded in both
        // directions; enum types are exempt because enum constants with bodies are anonymous
        // classes.
        if (!Enum.class.isAssignableFrom(type) && (type.isAnonymousClass() || type.isLocalClass())) {
            classExcluded = true;
        } else {
            excluder.checkClass(serialize);
            classExcluded = false;
        }
        if (!classExcluded) {
            boolean fieldExcluded;
            // Static, transient and synthetic fields are never bound.
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                Class<?> fieldType = field.getType();
                if (!Enum.class.isAssignableFrom(fieldType) && (fieldType.isAnonymousClass() || fieldType.isLocalClass())) {
                    fieldExcluded = true;
                } else {
                    List strategies;
                    if (serialize) {
                        strategies = excluder.serializationStrategies;
                    } else {
                        strategies = excluder.deserializationStrategies;
                    }
                    // With no strategies registered for this direction, the field stays included.
                    if (!strategies.isEmpty()) {
                        new FieldDescriptor(field);
                        Iterator iterator = strategies.iterator();
                        if (iterator.hasNext()) {
                            TypeCasts.castUnchecked(iterator.next());
                            throw null;
                        }
                    }
                    fieldExcluded = false;
                }
            } else {
                fieldExcluded = true;
            }
            if (!fieldExcluded) {
                return true;
            }
        }
        return false;
    }
}
