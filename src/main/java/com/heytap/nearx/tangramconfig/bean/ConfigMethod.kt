/*
 * Turns a reflected interface method into a ConfigMethod that carries a config key and an array of
 * parameter handlers. The companion parse creates a Builder, and its build runs in a fixed order.
 * First it resolves the key and the non-null flag from the Key annotation, or from the service
 * registered with the controller for the declaring interface. Then it picks a handler for each
 * parameter from that parameter's annotations. Resolving the key also settles the config type
 * stored on the controller's trace for that key. Type checks throw parameter errors for type
 * variables or wildcards, and for query maps that are not Maps with String keys.
 */
package com.heytap.nearx.tangramconfig.bean

import c7.Default
import c7.Field
import c7.Key
import c7.QueryLike
import c7.QueryMap
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.proxy.ParamHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import n7.TypeUtils

/**
 * Stores the resolved config key as name and the handlers, indexed in the same order as the
 * method's parameters. The method argument is only taken by the constructor and is not kept as a
 * property.
 */
internal class ConfigMethod private constructor(
    val name: String,
    method: Method,
    val parameterHandlers: Array<ParamHandler<Any>?>?
) {

    internal companion object {
        /**
         * This is the only way to create an instance, since the constructor is private.
         */
        fun parse(configCtrl: TangramConfigCtrl, method: Method): ConfigMethod =
            Builder(configCtrl, method).build()
    }

    /**
     * Inspects the annotations on an interface method to construct a ConfigMethod.
     */
    private class Builder(private val configCtrl: TangramConfigCtrl, private val method: Method) {
        private var parameterHandlers: Array<ParamHandler<Any>?>? = null
        private val methodAnnotations: Array<Annotation> = method.annotations
        private val parameterAnnotations: Array<Array<Annotation>> = method.parameterAnnotations
        /**
         * If reading the generic types fails, this falls back to an empty array, and
         * parseParameters then leaves every handler null.
         */
        private val parameterTypes: Array<Type> = try {
            method.genericParameterTypes
        } catch (e: Exception) {
            arrayOf()
        }


        /**
         * Checks in order that the type is resolvable and its raw type is a Map subtype. Its Map
         * view must carry type arguments, and the key argument's upper bound must be exactly
         * String. For example, Map<String, Int> passes, while a raw Map or Map<Any, String>
         * throws.
         */
        private fun validateQueryMap(position: Int, paramType: Type) {
            validateParameterType(position, paramType)
            val javaClass = Map::class.java
            val rawType = TypeUtils.getRawType(paramType)
            if (!javaClass.isAssignableFrom(rawType)) {
                throw TypeUtils.parameterError(
                    method, position,
                    "@QueryMap or @QueryLike parameter type must be Map."
                )
            }
            val mapType = GenericTypes.getSupertype(paramType, rawType, Map::class.java)
            if (mapType !is ParameterizedType) {
                throw TypeUtils.parameterError(
                    method, position, "Map must include generic types (e.g., Map<String, String>)"
                )
            }
            val keyType = TypeUtils.getParameterUpperBound(0, mapType)
            if (String::class.java != keyType) {
                throw TypeUtils.parameterError(
                    method, position, "@QueryMap or @QueryLike keys must be of type String: $keyType"
                )
            }
        }

        /**
         * Returns the config key paired with the nonull flag taken from the Key annotation. The
         * flag is false when only the service registration supplies the key.
         */
        private fun parseKey(): Pair<String, Boolean> {
            var configKey = ""
            var configType = -1
            var nonNull = false
            for (methodAnnotation in methodAnnotations) {
                if (methodAnnotation is Key) {
                    if (configKey.isNotBlank()) {
                        TypeUtils.methodError(method, "unsupport duplicate Key annotation")
                    }
                    configKey = methodAnnotation.configId
                    nonNull = methodAnnotation.nonull
                    // Because a Key annotation sets the type to 0, the service's type is not
                    // consulted below, and a new trace then falls back to type 1.
                    configType = 0
                }

            }

            // Falls back to the key of the service registered for the declaring interface, which
            // is the first element of the pair.
            if (configKey.isBlank()) {
                configKey = configCtrl.lookupService(method.declaringClass).first
            }

            if (configKey.isBlank()) {
                throw IllegalArgumentException("Key method annotation is required.")
            }

            val configTrace = configCtrl.getConfigTrace(configKey)
            if (configType == -1) {
                // This is reached only when no Key annotation was found, so the type comes from
                // the service registration's second element.
                configType = configCtrl.lookupService(method.declaringClass).second
            }
            // A trace type of 0 counts as unset. It adopts a positive type, otherwise it defaults
            // to 1 and logs a warning.
            if (configTrace.configType == 0) {
                if (configType > 0) {
                    configTrace.configType = configType
                } else {
                    configTrace.configType = 1
                    configCtrl.logger.log(
                        "MethodParams",
                        "ConfigType类型未设置!....请检查Type类型参数设置! "
                    )
                }
            } else if (configTrace.configType != configType) {
                // A mismatch is only logged, and the trace keeps its existing type.
                configCtrl.logger.log(
                    "MethodParams",
                    "@Config注解设置Type与Trace中的type类型不一致.ConfigTrace configType：${configTrace.configType}  Config configType：$configType"
                )
            }

            return Pair(configKey, nonNull)
        }

        /**
         * Returns the one recognized handler, or null for null, empty or unrecognized annotations.
         * Annotations for which parseAnnotation gives null are skipped, but a second recognized
         * one throws.
         */
        private fun parseParameterAnnotations(
            position: Int,
            paramType: Type,
            annotations: Array<Annotation>?
        ): ParamHandler<Any>? {
            var result: ParamHandler<Any>? = null
            if (annotations != null && annotations.isNotEmpty()) {
                for (annotation in annotations) {
                    val annotationAction = parseAnnotation(position, paramType, annotations, annotation) ?: continue
                    if (result != null) {
                        throw TypeUtils.parameterError(method, position, "Multiple annotations found, only one allowed.")
                    }
                    result = annotationAction
                }
            }


            return result
        }

        private fun parseAnnotation(
            position: Int,
            paramType: Type,
            annotations: Array<Annotation>,
            annotation: Annotation
        ): ParamHandler<Any>? {


            // Default and Field only require a resolvable type, while QueryMap and QueryLike
            // require a String-keyed Map. Any other annotation goes to the controller's
            // createProxyAdapter, and a null result from it means the annotation is ignored.
            return when (annotation) {
                is Default -> {
                    validateParameterType(position, paramType)
                    ParamHandler.DefaultHandler(method, position)
                }
                is Field -> {
                    validateParameterType(position, paramType)

                    ParamHandler.FieldHandler(
                        method, position, annotation.fieldName
                    )

                }
                is QueryMap -> {
                    validateQueryMap(position, paramType)
                    ParamHandler.QueryMapHandler(method, position)
                }
                is QueryLike -> {
                    validateQueryMap(position, paramType)
                    ParamHandler.QueryLikeHandler(method, position)
                }

                else -> {
                    //自定义注解检查
                    configCtrl.createProxyAdapter(method, position, paramType, annotations, annotation)

                }
            }
        }



        private fun parseParameters(nonull:Boolean) {
            val parameterCount = parameterAnnotations.size
            // Every slot starts as null, so parameters without a recognized annotation keep a null
            // handler.
            parameterHandlers = arrayOfNulls(parameterCount)
            var defaultHandler: ParamHandler<Any>? = null
            for (index in 0 until parameterCount) {
                parameterHandlers?.let { handlers ->
                    if (parameterTypes.isNotEmpty()) {
                        handlers[index] = parseParameterAnnotations(index, parameterTypes[index], parameterAnnotations[index])
                        // Remembers the Default parameter so the nonull requirement below can be
                        // checked.
                        if (handlers[index] is ParamHandler.DefaultHandler) {
                            if (defaultHandler != null) {
                                TypeUtils.methodError(method, "unspport duplicate default annotation")
                            }
                            defaultHandler = handlers[index]
                        }
                    }
                }
            }

            // A Key marked nonull requires some parameter to carry Default.
            if (nonull && defaultHandler == null) {
                TypeUtils.methodError(
                    method,
                    "you must annotate at least one param with @Default if you want a default value"
                )
            }
        }

        private fun validateParameterType(position: Int, paramType: Type) {
            if (TypeUtils.hasUnresolvableType(paramType)) {
                throw TypeUtils.parameterError(
                    method, position,
                    "Parameter type must not include a type variable or wildcard: %s",
                    paramType
                )
            }
        }

        /**
         * The key must be parsed first, because the nonull flag it returns drives the parameter
         * checks.
         */
        fun build(): ConfigMethod {
            val result = parseKey()
            parseParameters(result.second)

            return ConfigMethod(result.first, method, parameterHandlers)
        }

    }


}
