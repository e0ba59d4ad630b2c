/*
 * Detail record for one catalog entry, nesting coordinates, booking data, phones, working hours,
 * categories and images.
 */
package lv.app1188.app.a1188.app.server.models

/**
 * Only categories and images are declared nullable; every other field is declared non-null.
 */
data class InfoPage(
    val id:String,
    val name:String,
    val description:String,
    val reg_nr:String,
    val address:String,
    val coordinates:Coordinates,
    val booknow:BookNow,
    val branch_name:String,
    val emails:List<String>,
    val homepages:List<String>,
    val logo:String,
    val phones:List<Phones>,
    val rating_average:Double,
    val rating_count:Int,
    val working_hours:List<WorkingHours>,
    val categories:List<Categories>?,
    val images:List<CatalogImage>?,
)
