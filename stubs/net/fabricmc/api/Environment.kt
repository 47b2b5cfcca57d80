// Stand-in for Fabric Loader's Environment: marks code for one side only.
package net.fabricmc.api

@Target(AnnotationTarget.FILE, AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
annotation class Environment(val value: EnvType)
