package app.json

import com.google.gson.Gson
import java.lang.reflect.Type

private val gson = Gson()

/** Parses this JSON text into the given type. */
fun <T> String.decode(type: Type): T = gson.fromJson(this, type)
