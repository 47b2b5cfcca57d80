/*
 * Provider type: a key and context give a result or null.
 */
@file:JvmName("GenericApiLookupKt")

package ixlelio.mcmod.linked.misc

typealias GenericApiProvider<K, A, C> = (key: K, context: C) -> A?
