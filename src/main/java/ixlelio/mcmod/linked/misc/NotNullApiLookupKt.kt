package ixlelio.mcmod.linked.misc
