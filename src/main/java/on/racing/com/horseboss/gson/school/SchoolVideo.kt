/*
 * Maps a videolist XML document with Simple XML: the root holds one list element, whose video
 * children each hold repeated url children.
 */
package on.racing.com.horseboss.gson.school

import java.util.ArrayList

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/**
 * strict = false lets unknown elements and attributes be skipped instead of failing the parse.
 */
@Root(name = "videolist", strict = false)
class SchoolVideo {
	/**
	 * Not required, so a document without list keeps this empty default.
	 */
	@field:Element(name = "list", required = false)
	var list = List()

	@Root(name = "list", strict = false)
	class List {

		@field:Attribute(name = "catid", required = false)
		var catid = ""
		// inline = true reads repeated video elements directly under list, with no wrapper
		// element.
		@field:ElementList(inline = true, name = "video", required = false)
		var video = ArrayList<Video>()
	}

	@Root(name = "video", strict = false)
	class Video {

		@field:Element(name = "id", required = false)
		var id = ""

		@field:Element(name = "title", required = false)
		var title = ""

		@field:ElementList(inline = true, name = "url", required = false)
		var url = ArrayList<Url>()

		@field:Element(name = "thumbnail", required = false)
		var thumbnail = ""

		@field:Element(name = "smallthumbnail", required = false)
		var smallthumbnail = ""

		@field:Element(name = "updatetime", required = false)
		var updatetime = ""
	}

	@Root(name = "url", strict = false)
	class Url {

		@field:Text
		var text: String = ""

		@field:Attribute(name = "format", required = false)
		var format = ""
	}

}
