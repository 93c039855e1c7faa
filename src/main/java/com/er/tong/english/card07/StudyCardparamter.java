/*
 * Static layout and vocabulary tables for the study-card screens. The int tables give each element
 * a position and size in an 800 by 480 design frame, plus a drawable and an id. The String tables
 * each hold two rows, Chinese glosses first and English words second. Entry i of one row matches
 * entry i of the other. The only mutable member is SelectID.
 */
package com.er.tong.english.card07;

public class StudyCardparamter
{
	public static final int DEFAULT_WIDTH = 800;
	public static final int DEFAULT_HEIGHT = 480;

	/**
	 * Unlike the final tables, this is shared, writable static state, and it starts at -1.
	 */
	public static int SelectID = -1;

	/**
	 * Bounds check within the design frame: the right-hand buttons end at 711 + 84 = 795, under
	 * 800. The picture spans 112 to 694 across and 44 to 403 down. Ids run 0 to 6, one per row.
	 */
	public static final int[][] STUDYCARD = new int[][]
	{
			// 左边距，上边距，尺寸宽，尺寸高，目录名称，序号
			{ 13, 11, 84, 84, R.drawable.button_home, 0 },//主菜单按钮
			{ 711, 11, 84, 84, R.drawable.btn_music_on, 1},//自动播放按钮
			
			{ 112, 44, 582, 359, R.drawable.a1, 2 },//显示图片 
			
			{ 13, 204, 84, 84, R.drawable.button_pre, 3 },//向左按钮
			{ 711, 204, 84, 84, R.drawable.button_next, 4 },//向右按钮
			
			{ 711, 95, 84, 84, R.drawable.btn_test, 5 },//背单词按钮
			
			{ 142, 76, 300, 300, R.drawable.ant, 6 },//第一个显示区间

	};

	/**
	 * Column 4 is 0 here rather than a drawable. The ids 7 and 8 continue straight on from
	 * STUDYCARD's 0 to 6.
	 */
	public static final int[][] CONTENT =
	{

	{ 501, 113, 160, 80, 0, 7 },

	{ 480, 240, 180, 150, 0, 8 },

	};

	/** 单词 */
	public static final String[][] Animal =
	{

	// 动物
	{ "蚂蚁", "蝙蝠", "熊", "蜜蜂", "小鸟", "猫", "牛", "小鸡", "小雄马", "乌鸦", "狗", "鸽子", "鸭子", "老鹰", "大象", "鱼", "苍蝇", "狐狸",
			"青蛙", "鹅", "马", "狮子", "母马", "猴子", "猫头鹰", "熊猫", "企鹅", "猪", "兔子", "老鼠", "鲨鱼", "羊", "蛇", "蜗牛", "燕子", "老虎",
			"海龟", "鲸鱼", "狼" },
	// 英语
	{ "ant", "bat", "bear", "bee", "bird", "cat", "cattle", "chick", "colt", "crow", "dog", "dove", "duck",
			"eagle", "elephant", "fish", "fly", "fox", "frog", "goose", "horse", "lion", "mare", "monkey", "owl",
			"panda", "penguin", "pig", "rabbit", "rat", "shark", "sheep", "snake", "snail", "swallow", "tiger",
			"turtle", "whale", "wolf" }, };

	/** food */

	public static final String[][] Food =
	{

	// 食物
	{ "苹果", "杏", "香蕉", "牛肉", "面包", "蛋糕", "糖果", "咖啡", "黄瓜", "鸡蛋", "茄子", "葡萄", "冰", "果汁", "柠檬", "荔枝", "芒果",
			"牛奶", "橙子", "桃子", "梨", "菠萝", "大米", "汤", "草莓", "茶", "蔬菜", "水", },

	// 英语
	{ "apple", "apricot", "banana", "beef", "bread", "cake", "candy", "coffee", "cucumber", "egg", "eggplant",
			"grape", "ice", "juice", "lemon", "lychee", "mango", "milk", "orange", "peach", "pear", "pineapple",
			"rice", "soup", "strawberry", "tea", "vegetable", "water", },

	};

	/**
	 * Each row holds 63 entries. "orange" also appears in Food, so a word can be in more than one
	 * table.
	 */
	public static final String[][] Life =
	{

	// 生活
	{ "秋天", "书包", "自行车", "黑色", "蓝色", "书本", "棕色", "汽车", "椅子", "衣服", "多云", "计算机", "杯子", "书桌", "门", "耳朵", "橡皮擦",
			"眼睛", "花", "脚", "玻璃", "手套", "灰色", "绿色", "头发", "手", "山", "房子", "风筝", "刀", "钱", "月亮", "鼻子", "橙色", "裤子",
			"公园", "钢笔", "铅笔", "电话", "粉红色", "飞机", "紫色", "雨", "下雨", "红色", "冰箱", "河", "尺子", "轮船", "鞋", "天空", "袜子",
			"汤匙", "春天", "星星", "夏天", "阳光", "电视", "火车", "手表", "白色", "冬天", "黄色" },
			// 英语
			{ "autumn", "bag", "bike", "black", "blue", "book", "brown", "car", "chair", "clothes", "cloudy",
					"computer", "cup", "desk", "door", "ear", "eraser", "eye", "flower", "foot", "glass", "glove",
					"gray", "green", "hair", "hand", "hill", "house", "kite", "knife", "money", "moon", "nose",
					"orange", "pants", "park", "pen", "pencil", "phone", "pink", "plane", "purple", "rain", "rainy",
					"red", "refrigerator", "river", "rule", "ship", "shoe", "sky", "sock", "spoon", "spring", "star",
					"summer", "sunny", "television", "train", "watch", "white", "winter", "yellow" },

	};

	/**
	 * Both rows hold 40 entries, paired by index in the same way as Animal.
	 */
	public static final String[][] Person =
	{

	// 人物
	{ "会计", "男演员", "女演员", "宇航员", "阿姨", "老板", "男孩", "兄弟", "厨师", "同学", "女儿", "医生", "司机", "农民", "父亲", "朋友", "女孩",
			"祖父", "祖母", "导游", "记者", "律师", "母亲", "护士", "父母", "飞行员", "警察", "邮递员", "总统", "水手", "秘书", "歌手", "姐妹", "士兵",
			"儿子", "运动员", "老师", "叔叔", "工人", "作家" },
	// 英语
	{ "accountant", "actor", "actress", "astronaut", "aunt", "boss", "boy", "brother", "chef", "classmate",
			"daughter", "doctor", "driver", "farmer", "father", "friend", "girl", "grandfather", "grandmother",
			"guide", "journalist", "lawyer", "mother", "nurse", "parent", "pilot", "police", "postman", "president",
			"sailor", "secretarial", "singer", "sister", "soldier", "son", "sportsman", "teacher", "uncle",
			"worker", "writer" },

	};
	/**
	 * Both rows hold 16 entries. A trailing comma inside an array initializer is legal in Java and
	 * adds no element.
	 */
	public static final String[][] Plant =
	{

	// 植物
	{ "白菜", "仙人掌", "胡萝卜", "玉米", "花", "百合花", "蘑菇", "洋葱", "豌豆", "辣椒", "松树", "马铃薯", "南瓜", "玫瑰", "番茄", "树" },
	// 英语
	{ "cabbage", "cactus", "carrot", "corn", "flower", "lily", "mushroom", "onion", "pea", "pepper", "pine", "potato",
			"pumpkin", "rose", "tomato", "tree" },
	};

	/**
	 * Both rows hold 16 entries, paired by index.
	 */
	public static final String[][] Sports =
	{

	// 运动// 棒球,篮球,拳击,划船,舞蹈,潜水,足球,跳跃,跑步,乘帆船,射击,滑冰,滑雪,游泳,网球,步行
	{ "棒球", "篮球", "拳击", "划船", "舞蹈", "潜水", "足球", "跳跃", "跑步", "乘帆船", "射击", "滑冰", "滑雪", "游泳", "网球", "步行" },
	// 英语
	{ "baseball", "basketball", "boxing", "canoe", "dance", "dive", "football", "jump", "run", "sailing", "shoot",
			"skate", "ski", "swim", "tennis", "walk" },

	};

	/**
	 * This is a single row of four values with no drawable or id column. Since 407 + 73 = 480, its
	 * bottom sits on the lower edge of the design frame.
	 */
	public static final int[][] BAIDU =
	{
			{ 122, 407, 562, 73, }, };

}
