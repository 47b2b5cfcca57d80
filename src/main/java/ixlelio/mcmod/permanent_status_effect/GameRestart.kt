package ixlelio.mcmod.permanent_status_effect

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**为那些修改不能立即生效的配置加上此注解，通知玩家需要重启游戏。*/
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class GameRestart
