package com.sylano.rufr;

public final class R {
	
	private R() {
	
	}
	
	public static final class color {
		
		public static int black = 2131034164;
		
		public static int ic_launcher_background = 2131034361;
		
		public static int white = 2131035297;
		
		private color() {
		
		}
	}
	
	public static final class drawable {
		
		public static int ic_launcher_background = 2131165370;
		
		public static int ic_launcher_foreground = 2131165371;
		
		private drawable() {
		
		}
	}
	
	public static final class mipmap {
		
		public static int ic_launcher = 2131623936;
		
		public static int ic_launcher_foreground = 2131623937;
		
		public static int ic_launcher_round = 2131623938;
		
		private mipmap() {
		
		}
	}
	
	public static final class string {
		
		public static int admob_app_id = 2131755035;
		
		public static int admob_banner_key = 2131755036;
		
		public static int app_name = 2131755038;
		
		public static int lang_from = 2131755120;
		
		public static int lang_to = 2131755121;
		
		private string() {
		
		}
	}
	
	public static final class style {
		
		public static int Theme_Translator = 2131821172;
		
		private style() {
		
		}
	}
	
	public static final class xml {
		
		public static int backup_rules = 2131951616;
		
		public static int data_extraction_rules = 2131951617;
		
		private xml() {
		
		}
	}
}
