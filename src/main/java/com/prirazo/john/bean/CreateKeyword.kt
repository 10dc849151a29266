/*
 * Holds fourteen categories of keyword strings for image generation; each is a list with a type_
 * key in JSON and is empty by default. The class is also Parcelable: writeToParcel writes the
 * lists in declaration order, and ParcelCreator, reached through CREATOR, reads them back in that
 * same order, so the two sequences must stay aligned. equals, hashCode and toString are written by
 * hand and cover all fourteen lists.
 */
package com.prirazo.john.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 生成关键字
 */
@JsonClass(generateAdapter = true)
class CreateKeyword(
    @field:Json(name = "type_hair_style") val hairStyles: List<String> = emptyList(), // 发型
    @field:Json(name = "type_hair_color") val hairColors: List<String> = emptyList(), // 发色
    @field:Json(name = "type_face") val faces: List<String> = emptyList(), // 面部
    @field:Json(name = "type_specie") val species: List<String> = emptyList(), // 人种
    @field:Json(name = "type_figure") val figures: List<String> = emptyList(), // 体型
    @field:Json(name = "type_breast") val breasts: List<String> = emptyList(), // 胸型
    @field:Json(name = "type_skin") val skins: List<String> = emptyList(), // 肤色
    @field:Json(name = "type_descent") val descents: List<String> = emptyList(), // 血统
    @field:Json(name = "type_action") val actions: List<String> = emptyList(), // 动作
    @field:Json(name = "type_clothes") val clothes: List<String> = emptyList(), // 服装
    @field:Json(name = "type_scenes") val scenes: List<String> = emptyList(), // 场景
    @field:Json(name = "type_angle") val angles: List<String> = emptyList(), // 视角
    @field:Json(name = "type_distance") val distances: List<String> = emptyList(), // 距离感
    @field:Json(name = "type_sexual_positions") val sexualPositions: List<String> = emptyList(), // 性交体位
) : Parcelable {
    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * writeStringList stores each list's length followed by its strings. This order is the exact
     * read order in createFromParcel, so add or move a property in both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(hairStyles)
        parcel.writeStringList(hairColors)
        parcel.writeStringList(faces)
        parcel.writeStringList(species)
        parcel.writeStringList(figures)
        parcel.writeStringList(breasts)
        parcel.writeStringList(skins)
        parcel.writeStringList(descents)
        parcel.writeStringList(actions)
        parcel.writeStringList(clothes)
        parcel.writeStringList(scenes)
        parcel.writeStringList(angles)
        parcel.writeStringList(distances)
        parcel.writeStringList(sexualPositions)
    }

    /**
     * Lists compare element by element in order, so the same strings in a different order make two
     * instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateKeyword) return false

        if (hairStyles != other.hairStyles) return false
        if (hairColors != other.hairColors) return false
        if (faces != other.faces) return false
        if (species != other.species) return false
        if (figures != other.figures) return false
        if (breasts != other.breasts) return false
        if (skins != other.skins) return false
        if (descents != other.descents) return false
        if (actions != other.actions) return false
        if (clothes != other.clothes) return false
        if (scenes != other.scenes) return false
        if (angles != other.angles) return false
        if (distances != other.distances) return false
        if (sexualPositions != other.sexualPositions) return false

        return true
    }

    /**
     * Folds each list's hash with the usual 31 multiplier in the order equals checks, so equal
     * instances always hash alike; int overflow just wraps.
     */
    override fun hashCode(): Int {
        var result = hairStyles.hashCode()
        result = 31 * result + hairColors.hashCode()
        result = 31 * result + faces.hashCode()
        result = 31 * result + species.hashCode()
        result = 31 * result + figures.hashCode()
        result = 31 * result + breasts.hashCode()
        result = 31 * result + skins.hashCode()
        result = 31 * result + descents.hashCode()
        result = 31 * result + actions.hashCode()
        result = 31 * result + clothes.hashCode()
        result = 31 * result + scenes.hashCode()
        result = 31 * result + angles.hashCode()
        result = 31 * result + distances.hashCode()
        result = 31 * result + sexualPositions.hashCode()
        return result
    }

    /**
     * The labels use the JSON key names rather than the property names.
     */
    override fun toString(): String {
        return "CreateKeyword(type_hair_style=$hairStyles, type_hair_color=$hairColors, type_face=$faces, type_specie=$species, type_figure=$figures, type_breast=$breasts, type_skin=$skins, type_descent=$descents, type_action=$actions, type_clothes=$clothes, type_scenes=$scenes, type_angle=$angles, type_distance=$distances, type_sexual_positions=$sexualPositions)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateKeyword> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CreateKeyword> {
        /**
         * Reads the fourteen lists by position. createStringArrayList returns null only for a list
         * written as null, and writeToParcel never writes one because every property is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = CreateKeyword(
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
        )

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<CreateKeyword?> = arrayOfNulls(size)
    }
}
